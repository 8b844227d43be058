package com.pelrevel.nim.api.result.entity;

/**
 * One receiver of a red packet and the amount they got.
 */
public class RedInInfo {

    private String money;
    private String userId;

    public String getMoney() {
        return money;
    }

    public String getUserId() {
        return userId;
    }
}
