package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.business.session.module.MsgClickListener;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.nim.dialog.RedPacketOpener;
import com.pelrevel.nim.module.chat.ui.red.RedPacketDetailFragment;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;
import com.pelrevel.nim.nim.ui.ImagePreviewFragment;
import com.pelrevel.nim.nim.ui.PlayVideoFragment;

import java.util.Map;

/**
 * A tapped message in a chat: a video plays, a picture is previewed, and a red packet follows the
 * cloud history's rule: not yet received (local extension "status" 0) and not one's own in a
 * one-to-one chat opens it, else its detail shows.
 */
class ChatMsgClickListener implements MsgClickListener {

    final BaseChatFragment fragment;

    ChatMsgClickListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageClick(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.video) {
            fragment.start(PlayVideoFragment.newInstance(message));
            return;
        }
        if (message.getMsgType() == MsgTypeEnum.image) {
            fragment.start(ImagePreviewFragment.newInstance(message));
            return;
        }
        if (!(message.getAttachment() instanceof RedPacketAttachment)) {
            return;
        }
        boolean own = message.getSessionType() == SessionTypeEnum.P2P && message.getDirect() == MsgDirectionEnum.Out;
        Map<String, Object> localExt = message.getLocalExtension();
        boolean received = localExt != null && Integer.valueOf(1).equals(localExt.get("status"));
        if (own || received) {
            fragment.start(RedPacketDetailFragment.newInstance(message));
        } else {
            RedPacketOpener opener = new RedPacketOpener(fragment.mActivity);
            opener.open(fragment, message, new ChatRedPacketOpenCallback());
            opener.show();
        }
    }

    @Override
    public void onUrlLinkClick(String url) {
    }
}
