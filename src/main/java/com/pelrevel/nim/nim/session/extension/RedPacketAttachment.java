package com.pelrevel.nim.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A red packet sent in a chat: the backend's packet record id and the sender's greeting.
 */
public class RedPacketAttachment implements MsgAttachment {

    private final String rpId;
    private final String rpTitle;

    public RedPacketAttachment(String rpId, String rpTitle) {
        this.rpId = rpId;
        this.rpTitle = rpTitle;
    }

    public String getRpId() {
        return rpId;
    }

    public String getRpTitle() {
        return rpTitle;
    }
}
