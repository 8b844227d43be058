package com.pelrevel.nim.api.result.entity;

/**
 * The timed red packet: its state and status, send and server times in milliseconds, whether the
 * user took it and how much.
 */
public class TimeRedInfo {

    private String desc;
    private String money;
    private long nowTime;
    private String receiveState;
    private String send_record_id;
    private long sendTimeLong;
    private String state;
    private String status;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public long getNowTime() {
        return nowTime;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public String getSend_record_id() {
        return send_record_id;
    }

    public long getSendTimeLong() {
        return sendTimeLong;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }
}
