package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.common.badger.Badger;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelrevel.library.widget.MsgView;
import com.pelrevel.nim.api.result.entity.SystemNoticeInfo;
import com.pelrevel.nim.dialog.ConversationEditPopup;
import com.pelrevel.nim.dialog.MainMoreMenuPopup;
import com.pelrevel.nim.dialog.ListenerMessageDialog;
import com.pelrevel.nim.dialog.OnlineRewardDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.util.SoundPlayer;
import com.pelrevel.nim.module.chat.adapter.ConversationAdapter;
import lib.common.core.base.BaseMvpFragment;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.nim.session.extension.OnlineRewardAttachment;
import com.pelrevel.nim.widget.swipemenu.SwipeMenuLayout;
import lib.common.core.base.BasePresenter;
import lib.common.core.util.SpUtils;
import lib.common.core.util.TimeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 会话列表界面（最近联系人列表）
 */
public class ConversationFragment extends BaseMvpFragment {

    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.tv_msg_status)
    TextView tv_msg_status;
    List<RecentContact> recentContacts;// 会话列表
    ConversationAdapter conversationAdapter;   // 会话列表适配器
    private RecentContactsCallback recentContactsCallback;// 会话列表回调

    boolean isLoading = false;// 正在加载
    private UserInfoObserver userInfoObserver;
    OnlineStateChangeObserver onlineStateObserver = new OnlineStateObserver(this);
    Observer<StatusCode> onlineStatusObserver = new OnlineStatusObserver(this);
    Observer<List<OnlineClient>> otherClientsObserver = new OtherClientsObserver(this);
    Observer<LoginSyncStatus> loginSyncObserver = new LoginSyncObserver(this);
    Map<String, Set<IMMessage>> atMessagesMap = new HashMap<>();// 保存处于未读状态下的群消息中的@信息
    List<RecentContact> pendingRecentContacts; // 加载完成时加入列表的数据
    // 内置消息提醒
    private Observer<List<IMMessage>> messageObserver = new ConversationMessageObserver(this);
    // 会话窗口相关回调
    Observer<List<RecentContact>> recentContactObserver = new RecentContactObserver(this);
    List<String> deletedContactIds = new ArrayList<>();// 已删除的会话列表
    Observer<IMMessage> messageStatusObserver = new MessageStatusObserver(this);
    // 已读回执监听器
    private Observer<List<MessageReceipt>> messageReceiptObserver = new MessageReceiptObserver(this);
    Observer<RecentContact> recentDeletedObserver = new RecentDeletedObserver(this);
    // 群信息、群成员更新监听器
    TeamDataChangedObserver teamDataObserver = new TeamDataObserver(this);
    TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataObserver(this);
    ContactChangedObserver contactChangedObserver = new ContactChangedListener(this);
    private Observer<BroadcastMessage> broadcastObserver = new ConversationBroadcastObserver(this);
    public static final long DEFAULT_ID = 1L;
    private ListenerMessageDialog offlineNoticeDialog;
    private OnlineRewardDialog onlineRewardDialog;
    SystemNoticeInfo systemNotice;

    LinearLayout topLayout;
    TextView contentText;
    ImageView closeIcon;
    TextView nameText;
    TextView announcementText;
    Button deleteButton;
    SwipeMenuLayout swipeLayout;
    RelativeLayout itemLayout;
    MsgView msgView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected void initData() {
        registerAuthObservers(true);
        initMessageList();
        requestMessages(true);
        registerObservers(true);
        registerOnlineStateChangeListener(true);
        requestSystemNotice();

        boolean isDelSysAnnouncement = (boolean) SpUtils.get(mContext, "is_del_sys_announcement", false);
    }

    @Override
    public void onResume() {
        super.onResume();

        requestSystemNotice();
    }

    @Override
    public void onDestroyView() {
        registerAuthObservers(false);
        registerObservers(false);
        registerOnlineStateChangeListener(false);
        SoundPlayer.getInstance().stop();

        super.onDestroyView();
    }

    @OnClick({R.id.tv_edit, R.id.btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                ConversationEditPopup popup = new ConversationEditPopup(mActivity);
                popup.showOnAnchor(mLayoutTitle, 3, 3);
                break;
            case R.id.btn_more:
                MainMoreMenuPopup mainMoreMenuPopup = new MainMoreMenuPopup(mActivity, (MainFragment) getParentFragment());
                mainMoreMenuPopup.showOnAnchor(mLayoutTitle, 2, 4);
                break;
        }
    }

    /**
     * 刷新消息列表
     */
    public void refreshConversations() {
        if (conversationAdapter != null) {
            requestMessages(true);
        }
    }


    /**
     * 搜索消息列表
     */
    public void searchConversations(String userStar) {
        TeamApiService.getInstance().searchUsers(userStar).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SearchResultSubscriber(this));
    }

    /**
     * 请求系统通知
     */
    public void requestSystemNotice() {
        TeamApiService.getInstance().getSystemNotice().throttleFirst(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SystemNoticeSubscriber(this));
    }

    protected void refreshViewHolderByIndex(final int index) {
        getActivity().runOnUiThread(new ViewHolderRefresher(this, index));
    }

    public void setCallback(RecentContactsCallback callback) {
        recentContactsCallback = callback;
    }

    /**
     * ***************************** 加载 **************************
     */
    private void requestMessages(boolean delay) {// 加载最近联系人列表
        if (isLoading) {
            return;
        }

        new Handler().postDelayed(new RecentContactsLoader(this), delay ? 250 : 0);
    }

    private void cancelLoaders() {
        NotificationManagerCompat.from(mContext).cancelAll();
    }

    /**
     * ****************************** 排序 ***********************************
     */

    private static Comparator<RecentContact> recentContactComparator = new RecentContactComparator();

    private void sortRecentContacts(List<RecentContact> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, recentContactComparator);
    }


    /**
     * **************************** 界面操作 *******************************
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(mActivity).inflate(
                R.layout.layout_conversation_empty, null);
        emptyView.findViewById(R.id.layout_search).setOnClickListener(new EmptySearchClickListener(this));
        return emptyView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(mActivity).inflate(
                R.layout.layout_all_search, null);
        headerView.findViewById(R.id.layout_search).setOnClickListener(new HeaderSearchClickListener(this));

        topLayout = (LinearLayout) headerView.findViewById(R.id.ll_top);
        contentText = (TextView) headerView.findViewById(R.id.tv_content);
        closeIcon = (ImageView) headerView.findViewById(R.id.iv_close);
        nameText =  (TextView) headerView.findViewById(R.id.tv_name);
        announcementText =  (TextView) headerView.findViewById(R.id.tv_announcement_content);
        deleteButton =  (Button) headerView.findViewById(R.id.btnDel);
        swipeLayout =  (SwipeMenuLayout) headerView.findViewById(R.id.swipe_announcement);

        // 关闭按钮
        closeIcon.setOnClickListener(new CloseClickListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));

        itemLayout =  (RelativeLayout) headerView.findViewById(R.id.layout_item);
        itemLayout.setOnClickListener(new ItemClickListener(this));

        msgView =  (MsgView) headerView.findViewById(R.id.msg);

        return headerView;
    }

    private void initMessageList() {
        recentContacts = new ArrayList<>();
        recentContactMap = new HashMap<>(3);

        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        conversationAdapter = new ConversationAdapter(recentContacts);
        conversationAdapter.addHeaderView(createHeaderView());
        conversationAdapter.setItemListener(new RecentContactItemListener(this));

        mList.setAdapter(conversationAdapter);

        initCallBack();
        conversationAdapter.setCallback(recentContactsCallback);

        OverScrollDecoratorHelper.setUpOverScroll(mList, 0);
    }

    private void initCallBack() {
        if (recentContactsCallback != null) {
            return;
        }

        recentContactsCallback = new RecentContactsCallbackImpl(this);
    }

    /**
     * ********************* 收消息，处理状态变化 ************************
     */

    final void notifyDataSetChanged() {
        conversationAdapter.notifyDataSetChanged();

        if (recentContacts.isEmpty() && !isLoading) {
        }
    }

    private Map<String, RecentContact> recentContactMap;

    final void onRecentContactChanged(List<RecentContact> recentContacts) {
        for (RecentContact r : recentContacts) {
            int index = -1;

            for (int i = 0; i < this.recentContacts.size(); i++) {
                RecentContact item = this.recentContacts.get(i);
                if (r.getContactId().equals(item.getContactId())
                        && r.getSessionType() == item.getSessionType()) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                this.recentContacts.remove(index);
            }

            if (handleOnlineReward(r)) {
                continue;
            }

            if (deletedContactIds.contains(r.getContactId())) {
                continue;
            }

            this.recentContacts.add(r);

            // 存储未读的最近消息中的@信息
            if (r.getSessionType() == SessionTypeEnum.Team && atMessagesMap.get(r.getContactId()) != null)
                TeamMemberAitHelper.setRecentContactAited(r, atMessagesMap.get(r.getContactId()));
        }

        atMessagesMap.clear();
        refreshMessages(true);
    }

    final void onRecentContactsLoaded() {
        recentContacts.clear();
        if (pendingRecentContacts != null) {
            recentContacts.addAll(pendingRecentContacts);
            pendingRecentContacts = null;
        }
        refreshMessages(true);

        // 通知回调
        if (recentContactsCallback != null) {
            recentContactsCallback.onRecentContactsLoaded();
        }

        conversationAdapter.setEmptyView(createEmptyView());
    }

    public static ConversationFragment newInstance() {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ********************** 监听 *********************************
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // 内置消息提醒
        service.observeReceiveMessage(messageObserver, register);
        // 会话消息相关回调
        service.observeRecentContact(recentContactObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
        // 已读回执
        service.observeMessageReceipt(messageReceiptObserver, register);
        // 会话删除
        service.observeRecentContactDeleted(recentDeletedObserver, register);
        // 群信息、群成员更新监听器
        registerTeamUpdateObserver(register);
        registerTeamMemberUpdateObserver(register);

        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);

        registerBroadcastObserver(register);

        if (register) { // 注册用户资料更新监听
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    // 注册/注销在线状态变化监听
    private void registerOnlineStateChangeListener(boolean register) {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }

        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register);
    }

    /**
     * 注册群成员更新监听
     */
    private void registerTeamMemberUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register);
    }

    /**
     * 注册群信息更新监听
     */
    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register); // 监听群资料变动
    }

    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoChangedObserver(this);
        }

        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    // 注册/注销广播消息监听
    private void registerBroadcastObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastObserver, register);
    }


    // 注册/注销其他端在线、登录状态及数据同步状态监听
    private void registerAuthObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(otherClientsObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        // 监听登录数据同步状态
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncObserver, register);
    }

    final int getItemIndex(String uuid) {
        for (int i = 0; i < recentContacts.size(); i++) {
            RecentContact item = recentContacts.get(i);
            if (TextUtils.equals(item.getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * ************************ 消息通知 ****************************
     */
    final void refreshMessages(boolean unreadChanged) {
        sortRecentContacts(recentContacts);
        notifyDataSetChanged();

        if (unreadChanged) {
            // 累加每个最近联系人的未读数
            int unreadNum = 0;
            for (RecentContact r : recentContacts) {
                unreadNum += r.getUnreadCount();
            }

            // 更新消息未读数
            if (recentContactsCallback != null) {
                recentContactsCallback.onUnreadCountChange(unreadNum);
            }

            Badger.updateBadgerCount(unreadNum);
        }
    }

    /**
     * ********************** 下线通知 *********************************
     */
    final void showOfflineNotice(int userStar, String text) {
        if (userStar != UserSessionManager.getInstance().getUserInfo().getUserStar())
            return;//下线通知针对当前账户

        if (mActivity == null || mActivity.isFinishing() || text == null) {
            return;
        }

        dismissDialogs();

        UserSessionManager.getInstance().logout();
        // 如果已经有对话框，就不再显示
        if (offlineNoticeDialog != null)
            return;

        offlineNoticeDialog = new ListenerMessageDialog(mActivity);
        offlineNoticeDialog.setData( "下线通知", text, new OfflineNoticeListener(this));

        offlineNoticeDialog.show();
    }

    final void showSystemNotice(SystemNoticeInfo noticeInfo) {
        if (noticeInfo != null && "0".equals(noticeInfo.getDeleteState())) {
            long time = TimeUtils.toMillis(noticeInfo.getSendTime(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()));

            nameText.setText(TimeUtil.getTimeShowString(time, false));
            announcementText.setText(noticeInfo.getTitle());
            swipeLayout.setVisibility(View.VISIBLE);
            swipeLayout.quickClose();
        } else {
            swipeLayout.setVisibility(View.GONE);
        }
    }

    final void handleStatusCode(StatusCode sc) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        dismissDialogs();

        UserSessionManager.getInstance().logout();
        // 如果已经有对话框，就不再显示
        if (offlineNoticeDialog != null)
            return;

        switch (sc) {
            case FORBIDDEN:
                offlineNoticeDialog = new ListenerMessageDialog(mActivity);
                offlineNoticeDialog.setData( "冻结通知", "您的账号已被系统冻结",
                        new ForbiddenDialogListener(this));
                offlineNoticeDialog.show();
                break;
            case KICKOUT:
                offlineNoticeDialog = new ListenerMessageDialog(mActivity);
                offlineNoticeDialog.setData( "下线通知", "你的账号已在其他地方登录，请确保账号信息安全并重新登录",
                        new KickoutDialogListener(this));
                offlineNoticeDialog.show();
                break;
        }
    }

    final void dismissDialogs() {
        if (onlineRewardDialog != null && onlineRewardDialog.isShowing()) {
            onlineRewardDialog.dismiss();
        }
    }

    /**
     * ************************ 在线奖励 ****************************
     */
    private boolean handleOnlineReward(RecentContact r) {
        if (!(r.getAttachment() instanceof OnlineRewardAttachment)) {
            return false;
        }

        if (r == null) {
            return false;
        }

        if (onlineRewardDialog == null) {
            onlineRewardDialog = new OnlineRewardDialog(mActivity);
        }

        onlineRewardDialog.setReward((OnlineRewardAttachment) r.getAttachment(), new OnlineRewardListener(this));

        if (!onlineRewardDialog.isShowing())
            onlineRewardDialog.showOnAnchor(mLayoutTitle, 3, 3);

        deletedContactIds.add(r.getContactId());
        NIMClient.getService(MsgService.class).clearChattingHistory(r.getContactId(), r.getSessionType());// 清空聊天记录
        NIMClient.getService(MsgService.class).deleteRecentContact(r); // 删除这条联系人及最近一次消息
        return true;
    }

    final void updateOfflineContactAited(RecentContact r) {
        if (r == null) {
            return;
        }

        if (r.getSessionType() != SessionTypeEnum.Team || r.getUnreadCount() <= 0) {
            return;
        }

        // 查所有未读消息中的@信息
        List<String> uuids = new ArrayList<>(1);
        uuids.add(r.getRecentMessageId());
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (messages == null || messages.size() < 1) {
            return;
        }

        IMMessage message = messages.get(0);
        NIMClient.getService(MsgService.class).queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, r.getUnreadCount() - 1, false)
                .setCallback(new AitMessageCallback(this, message, r));
    }
}
