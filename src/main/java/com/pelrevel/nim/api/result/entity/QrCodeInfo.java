package com.pelrevel.nim.api.result.entity;

/**
 * The payload of a QR card, written as JSON: type 1 a user (id = account), 2 a team.
 */
public class QrCodeInfo {

    private String id;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
