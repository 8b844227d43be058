package com.pelrevel.nim.api.result.entity;

/**
 * The latest whiteboard message of a team: sender, text, time and an optional link.
 */
public class TeamBoardMsg {

    private String sendRecord;
    private String sendTime;
    private String sendUrl;
    private String sendUserName;
    private String tid;

    public String getSendRecord() {
        return sendRecord;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getTid() {
        return tid;
    }
}
