package com.pelrevel.nim.api.result.entity;

/**
 * The amount the user got from a red packet.
 */
public class ReceiveRedInfo {

    private String money;

    public String getMoney() {
        return money;
    }
}
