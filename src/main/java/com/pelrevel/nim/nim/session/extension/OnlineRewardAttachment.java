package com.pelrevel.nim.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The system's reward for time online: the coins given and the words that go with them.
 */
public class OnlineRewardAttachment implements MsgAttachment {

    private final String amount;
    private final String desc;

    public OnlineRewardAttachment(String amount, String desc) {
        this.amount = amount;
        this.desc = desc;
    }

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }
}
