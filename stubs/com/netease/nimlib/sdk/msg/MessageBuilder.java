// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.MessageBuilder.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.server.MessageImpl;

/**
 * Builds messages from the logged-in account to an account or a team (sessionId); MsgService
 * sends them.
 */
public class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new MessageImpl(sessionId, sessionType, MsgTypeEnum.text, text, null, null, System.currentTimeMillis());
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        return new MessageImpl(sessionId, sessionType, MsgTypeEnum.custom, content, attachment, config,
                System.currentTimeMillis());
    }

    /**
     * A copy of the message (its content and attachment) to send to another session.
     */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        return new MessageImpl(sessionId, sessionType, message.getMsgType(), message.getContent(),
                message.getAttachment(), null, System.currentTimeMillis());
    }

    /**
     * An anchor for history queries: it stands at the given time, 0 meaning after every message.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new MessageImpl(sessionId, sessionType, MsgTypeEnum.text, "", null, null, time);
    }
}
