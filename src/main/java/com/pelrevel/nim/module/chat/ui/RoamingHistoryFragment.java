/*
 * Shows the stored message history of one chat session inside the uikit MessageListPanelEx, with
 * this fragment serving as the panel's ModuleProxy and its message click listener. newInstance
 * packs the account and session type into arguments; initData reads them back, builds a Container
 * and the panel, and registers for clicks. Activity results, back presses and view destruction are
 * passed on to the panel. Clicks on red packet messages either open the packet or show its
 * details, and both send methods refuse every message.
 */
package com.pelrevel.nim.module.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.MsgClickListener;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.dialog.RedPacketOpener;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.red.RedPacketDetailFragment;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;
import com.pelrevel.nim.nim.session.extension.RedPacketOpenedAttachment;

import lib.common.core.base.BasePresenter;
import lib.common.core.base.BaseMvpFragment;

import java.util.Map;

/**
 * 云消息记录
 */
public class RoamingHistoryFragment extends BaseMvpFragment implements ModuleProxy, MsgClickListener {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.layout_all)
    LinearLayout mLayoutAll;
    @BindView(R.id.messageListView)
    RecyclerView mMessageListView;
    /**
     * Argument keys written by newInstance and read in initData; both sides must use these same
     * constants.
     */
    private static final String ARG_ACCOUNT = "KEY_ACCOUNT";
    private static final String ARG_SESSION_TYPE = "KEY_SESSIONTYPE";
    /**
     * Passed unchanged to MessageListPanelEx as its last argument; nothing in this class assigns
     * it, so it keeps whatever value it holds when initData runs.
     */
    long anchorTime;
    private String account;
    private SessionTypeEnum sessionType;
    @BindView(R.id.message_activity_list_view_container)
    FrameLayout rootView;

    /**
     * Created in initData; onDestroyView and onBackPressedSupport use it without a null check, so
     * both rely on initData having run first.
     */
    MessageListPanelEx messageListPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roaming_history;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mTopBar.setTitle("云消息记录");
        mTopBar.addLeftBackImageButton().setOnClickListener(new RoamingBackClickListener(this));
        // Reads the values stored by newInstance; a fragment created without those arguments fails
        // here, because getArguments() then returns null.
        account = getArguments().getString(ARG_ACCOUNT);
        sessionType = (SessionTypeEnum) getArguments().getSerializable(ARG_SESSION_TYPE);
        // The Container carries the session identity read above together with this fragment,
        // through which the panel reaches the ModuleProxy methods below.
        Container container = new Container(getActivity(), this, account, sessionType, this);
        messageListPanel = new MessageListPanelEx(container, mLayoutAll, true, true, anchorTime);
        messageListPanel.setMsgClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The panel exists only after initData, so results that arrive before that are not passed
        // on.
        if (messageListPanel != null) {
            messageListPanel.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageListPanel.onDestroy();
    }

    /**
     * 点击条目
     */
    @Override
    public void onMessageClick(IMMessage message) {
        Log.d("print", "onMessageClick: " + message.getAttachment());
        // Messages without an attachment, and attachments of other types, are ignored; only red
        // packet and opened red packet attachments lead anywhere.
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null) {
            return;
        }
        if (attachment instanceof RedPacketAttachment) {
            // 单聊中自己发出的红包直接查看详情
            boolean isCurrentUser = true;
            // An outgoing red packet in a P2P chat is not opened by its sender, so it goes to
            // details; in team chats an outgoing packet still follows the status check. Example:
            // P2P with direction Out gives isCurrentUser false and the detail page even when
            // status is 0.
            if (message.getSessionType() == SessionTypeEnum.P2P && message.getDirect() == MsgDirectionEnum.Out) {
                isCurrentUser = false;
            }

            // 查询本地扩展
            int status = 0;

            // status stays 0 when there is no local extension or no "status" key; a stored value
            // must be an Integer, because the cast unboxes it.
            Map<String, Object> localExt = message.getLocalExtension();
            if (localExt != null && localExt.containsKey("status")) {
                status = (int) localExt.get("status");
            }

            // 未领取时打开红包，否则查看详情
            if (isCurrentUser && status == 0) {
                // Only status 0 on a packet the user may open shows the opener; any other status,
                // or an outgoing P2P packet, shows RedPacketDetailFragment.
                openRedPacket(message);
            } else {
                start(RedPacketDetailFragment.newInstance(message));

            }
        } else if (attachment instanceof RedPacketOpenedAttachment) {
            RedPacketOpenedAttachment packetOpenedAttachment = (RedPacketOpenedAttachment) message.getAttachment();
            // An opened-packet notice shows the details looked up by the red packet id it carries
            // rather than by the message.
            start(RedPacketDetailFragment.newInstanceById(packetOpenedAttachment.getRedPacketId()));

        }
    }

    @Override
    public void onUrlLinkClick(String content) {

    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    @Override
    public void deleteMoreMessage() {

    }

    @Override
    public void forwardMoreMessage() {

    }

    @Override
    public void shouldCollapseInputPanel() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // 尝试让MessageListPanel 响应back事件
        messageListPanel.onBackPressed();
        // The panel is told first, while the result of super still decides whether the back press
        // is consumed.
        return super.onBackPressedSupport();
    }

    @Override
    public void onInputPanelExpand() {
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    /**
     * This history view sends nothing: both overloads return false and the callback is not
     * invoked.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        return false;
    }

    @Override
    public boolean sendMessage(IMMessage message, RequestCallback<Void> callback) {
        return false;
    }

    /**
     * Pairs with initData: the account and session type stored here are the only arguments it
     * reads.
     */
    public static RoamingHistoryFragment newInstance(String account, SessionTypeEnum sessionType) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ACCOUNT, account);
        arguments.putSerializable(ARG_SESSION_TYPE, sessionType);
        RoamingHistoryFragment fragment = new RoamingHistoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void openRedPacket(IMMessage message) {
        RedPacketOpener opener = new RedPacketOpener(mContext);
        // The opener gets this fragment, the message and a RoamingRedPacketOpenCallback bound to
        // this fragment before it is shown.
        opener.open(this, message, new RoamingRedPacketOpenCallback(this));
        opener.show();
    }

    /**
     * Builds a custom message in the same session carrying a RedPacketOpenedAttachment that names
     * the packet's sender, the current account and the packet id; it returns early when the user
     * info provider has no info for the current account.
     */
    private void sendRedPacketOpenedNotice(IMMessage message) {
        NimUserInfo user = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(AccountHelper.getAccount());
        if (user == null) {
            return;
        }

        RedPacketOpenedAttachment attachment = RedPacketOpenedAttachment.obtain(message.getFromAccount(), user.getAccount(), ((RedPacketAttachment) message.getAttachment()).getRpId(), false);
        attachment.getDesc(message.getSessionType(), message.getSessionId());
        // History, push and unread counting are all turned off for this message.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enablePush = false;
        config.enableUnreadCount = false;
        MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), "", attachment, config);
    }
}
