package com.pelrevel.nim.api.result.entity;

import java.util.List;

/**
 * A red packet's details: who sent it, the greeting, the total and how many parts, and who
 * received what.
 */
public class RedPacketInfo {

    private String id;
    private String sendUserId;
    private String title;
    private String money;
    private int num;
    private List<RedInInfo> receiveList;

    public String getId() {
        return id;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public List<RedInInfo> getReceiveList() {
        return receiveList;
    }
}
