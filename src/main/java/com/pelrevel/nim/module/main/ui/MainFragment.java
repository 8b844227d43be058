package com.pelrevel.nim.module.main.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.TeamService;
import com.pelrevel.library.fragmentation.SupportFragment;
import com.pelrevel.library.widget.TabSegment;
import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.api.result.entity.NewVersionInfo;
import com.pelrevel.nim.config.ApiConfig;
import com.pelrevel.nim.dialog.ConfirmDialog;
import com.pelrevel.nim.dialog.NewUpdateDialog;
import com.pelrevel.nim.helper.badge.UnreadBadgeManager;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.ConversationFragment;
import com.pelrevel.nim.module.contact.ui.ContactNewFragment;
import com.pelrevel.nim.module.login.ui.NewVersionCallback;
import com.pelrevel.nim.network.TeamApiService;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;
import lib.common.core.event.EventBus;
import lib.common.core.util.SpUtils;
import android.support.v4.app.FragmentTransaction;
import com.pelrevel.nim.module.find.ui.FindFragment;
import com.pelrevel.nim.module.mine.ui.MineFragment;

/**
 * The main screen: the tab bar (chats, contacts, find, mine) over the tabs' screens, the unread
 * badge on the chats tab, the start-up caches (word filter, white/black list, message limit), the
 * first-run offer of a screen lock and, at a start with a saved session, the IM sign-in and the
 * update check.
 */
public class MainFragment extends BaseMvpFragment<BasePresenter> {

    private static final String FROM_LOGIN = "FROM_LOGIN";

    /**
     * The tabs' screens by tab index; a tab whose module has not come in shows an empty screen.
     */
    SupportFragment[] mFragments = new SupportFragment[4];
    int mCurrentIndex;
    BaseDialog pendingDialog;
    boolean dialogDismissed;
    UpdateReceiver updateReceiver;

    TabSegment mTabSegment;
    final UnreadCountObserver unreadObserver = new UnreadCountObserver(this);

    /**
     * @param fromLogin true when the login screen opens it, false at a start with a saved session
     */
    public static MainFragment newInstance(boolean fromLogin) {
        Bundle args = new Bundle();
        args.putBoolean(FROM_LOGIN, fromLogin);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = new SupportFragment();
        }
        // Each tab's module puts its screen in its slot here.
        mFragments[0] = ConversationFragment.newInstance();
        mFragments[1] = ContactNewFragment.newInstance();
        mFragments[2] = FindFragment.newInstance();
        mFragments[3] = MineFragment.newInstance();
        mTabSegment = getView().findViewById(R.id.tab_segment);
        UnreadBadgeManager.getInstance().setBadgeView(getView().findViewById(R.id.tv_unread));
        int[] titles = {R.string.tab_chat, R.string.tab_contact, R.string.tab_find, R.string.tab_mine};
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mTabSegment.addTab(getString(titles[i]), 0);
            ft.add(R.id.fl_tab_container, mFragments[i]);
            if (i > 0) {
                ft.hide(mFragments[i]);
            }
        }
        ft.commitNowAllowingStateLoss();
        mTabSegment.addOnTabSelectedListener(new TabSelectListener(this));
        mTabSegment.selectTab(0);
    }

    @Override
    protected void initData() {
        EventBus.getInstance().register(this, "BUS_CUSTOMER", new MainRefreshCallback(this));
        refreshAfterLogin();
        TeamApiService.getInstance().getWordFilterList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordFilterObserver(this));
        TeamApiService.getInstance().sendWhiteOrBlackList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConnectInfoObserver(this));
        TeamApiService.getInstance().getMessageLimit()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSendMsgCallback(this));
        // The login screen signs in and checks for updates itself; a start with a saved session does it here.
        if (!getArguments().getBoolean(FROM_LOGIN)) {
            UserSessionManager session = UserSessionManager.getInstance();
            NIMClient.getService(AuthService.class).login(new LoginInfo(session.getThirdAccId(), session.getThirdToken()))
                    .setCallback(new MainLoginCallback(this, session.getThirdAccId(), session.getThirdToken()));
            TeamApiService.getInstance().checkUpdate(ApiConfig.BASE_URL + "app/checkUpdate.json", "1")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NewVersionCallback(mActivity, this::showUpdateDialog));
        }
        if ((Boolean) SpUtils.get(mContext, "FIRSH_KEY", true)) {
            ConfirmDialog lockOffer = new ConfirmDialog(mActivity);
            lockOffer.setContent("", "设置锁屏密码，保护您的聊天隐私", "以后再说", "去设置");
            lockOffer.setOnConfirmListener(new OpenLockManageListener(this));
            lockOffer.setOnCancelClickListener(new ClearFirstRunFlagListener(this));
            lockOffer.show();
        }
    }

    /**
     * Each time the main screen shows again, its current tab refreshes once the screen is laid out.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getView().post(new RefreshMainRunnable(this));
    }

    @Override
    protected void releaseResources() {
        EventBus.getInstance().unregister(this);
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateReceiver);
        }
    }

    void showUpdateDialog(NewVersionInfo info) {
        pendingDialog = new NewUpdateDialog(mActivity, new UpdateAppDialogCallback(this, info));
        pendingDialog.setOnDismissListener(new ClearPendingDialogListener(this));
        pendingDialog.show();
    }

    /**
     * Downloads the new version once storage may be written (UpdatePermissionObserver).
     */
    void requestUpdate(String url) {
        pendingDialog.dismiss();
        new RxPermissions(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new UpdatePermissionObserver(this, url));
    }

    void declineUpdate(String url) {
        pendingDialog.dismiss();
    }

    /**
     * The unread badge from the recent chats of the signed-in IM account (the chats tab keeps it
     * up to date after that).
     */
    void refreshAfterLogin() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentUnreadCallback(this));
    }

    /**
     * Search by ID: the user's profile (UserSearchCallback) or the team's card (TeamSearchCallback).
     */
    public void searchUser(String account) {
        showLoading();
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new UserSearchCallback(this, account));
    }

    public void searchTeam(String teamId) {
        showLoading();
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new TeamSearchCallback(this));
    }

    /**
     * The chats tab's unread total on its badge.
     */
    public void showUnreadCount(int count) {
        unreadObserver.onEvent(count);
    }

    /**
     * Refreshes a tab's screen: the chats tab's conversations, the contacts tab's friends.
     */
    void refreshTab(boolean force, int index) {
        if (index == 0) {
            ((ConversationFragment) mFragments[0]).refreshConversations();
        } else if (index == 1) {
            ((ContactNewFragment) mFragments[1]).refresh();
        }
    }

    void refresh(int index) {
        refreshTab(true, index);
    }

    void refreshMain() {
        refreshTab(true, mCurrentIndex);
    }

    /**
     * Tells how the update download ended (UpdateService's broadcast).
     */
    class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("status", 0);
            if (status != 0) {
                showToast(status == 1 ? "新版本下载完成" : "新版本下载失败，请稍后再试");
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                updateReceiver = null;
            }
        }
    }
}
