/*
 * Carries five invite-related values, all as strings, through plain getters and setters with no
 * checks.
 */
package com.pelrevel.nim.api.result.entity;

public class InviteInfo {

    private String code;
    /**
     * count and sumMoney are text rather than numbers, so any arithmetic needs a parse first, and
     * that parse fails on null or non-numeric text.
     */
    private String count;
    private String desc;
    private String sumMoney;
    private String url;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
