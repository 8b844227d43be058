package com.pelrevel.nim.nim.session.extension;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The notice that a red packet was opened: who sent it, who opened it, the packet id and whether
 * it is now empty.
 */
public class RedPacketOpenedAttachment implements MsgAttachment {

    private String sendAccount;
    private String openAccount;
    private String redPacketId;
    private boolean isGetDone;

    public static RedPacketOpenedAttachment obtain(String sendAccount, String openAccount, String redPacketId, boolean isGetDone) {
        RedPacketOpenedAttachment attachment = new RedPacketOpenedAttachment();
        attachment.sendAccount = sendAccount;
        attachment.openAccount = openAccount;
        attachment.redPacketId = redPacketId;
        attachment.isGetDone = isGetDone;
        return attachment;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    /** "你领取了Bob的红包" / "Bob领取了你的红包" (the team's nicknames in a team). */
    public String getDesc(SessionTypeEnum sessionType, String sessionId) {
        String me = NimUIKit.getAccount();
        String opener = me.equals(openAccount) ? "你" : UserInfoHelper.getUserDisplayName(openAccount);
        String sender = me.equals(sendAccount) ? "你" : UserInfoHelper.getUserDisplayName(sendAccount);
        return opener + "领取了" + sender + "的红包" + (isGetDone ? "，红包已被领完" : "");
    }
}
