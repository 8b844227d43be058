// Stand-in for the NIM SDK: the stored form of an IMMessage (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * A message from one account to another account or a team (to). Each holder of the message
 * keeps this same object; equal uuids are the same message.
 */
public final class MessageImpl implements IMMessage {

    public final String uuid = UUID.randomUUID().toString();
    public String from;
    public final String to;
    public final SessionTypeEnum type;
    public final MsgTypeEnum msgType;
    public final String content;
    public final MsgAttachment attachment;
    public final CustomMessageConfig config;
    public MsgStatusEnum status = MsgStatusEnum.sending;
    public long time;
    private Map<String, Object> localExtension;

    public MessageImpl(String to, SessionTypeEnum type, MsgTypeEnum msgType, String content,
                       MsgAttachment attachment, CustomMessageConfig config, long time) {
        this.from = NimServer.account();
        this.to = to;
        this.type = type;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.config = config;
        this.time = time;
    }

    /**
     * The session id as the given account sees it.
     */
    String sessionIdFor(String account) {
        return type == SessionTypeEnum.P2P && to.equals(account) && from != null ? from : to;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionIdFor(NimServer.account());
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return type;
    }

    @Override
    public String getFromAccount() {
        return from;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        // Unlike the SDK, which keeps each message's direction as stored data, this stub works the
        // direction out from the logged-in account on every call, so the same shared object reads
        // Out while its sender is logged in and In while a receiver is.
        return from == null || from.equals(NimServer.account()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageImpl && ((MessageImpl) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
