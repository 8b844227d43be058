package com.pelrevel.nim.api.result.entity;

/**
 * The latest system notice shown over the conversation list; deleteState "0" means it is live.
 */
public class SystemNoticeInfo {

    private String deleteState;
    private String sendTime;
    private String title;
    private String id;

    public String getDeleteState() {
        return deleteState;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
