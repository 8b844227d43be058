// Stand-in for the NIM SDK: the stored form of a RecentContact (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/**
 * One conversation of one account; last is its latest message (null when none is left).
 */
public final class RecentContactImpl implements RecentContact {

    public final String contactId;
    public final SessionTypeEnum type;
    public int unread;
    public MessageImpl last;
    private long tag;
    private Map<String, Object> extension;

    RecentContactImpl(String contactId, SessionTypeEnum type) {
        this.contactId = contactId;
        this.type = type;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return type;
    }

    @Override
    public int getUnreadCount() {
        return unread;
    }

    @Override
    public String getRecentMessageId() {
        return last == null ? null : last.uuid;
    }

    @Override
    public String getFromAccount() {
        return last == null ? null : last.from;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return last == null ? MsgTypeEnum.text : last.msgType;
    }

    @Override
    public String getContent() {
        return last == null ? "" : last.content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return last == null ? null : last.attachment;
    }

    @Override
    public long getTime() {
        return last == null ? 0 : last.time;
    }

    @Override
    public long getTag() {
        return tag;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
