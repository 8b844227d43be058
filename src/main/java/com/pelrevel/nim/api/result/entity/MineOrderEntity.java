package com.pelrevel.nim.api.result.entity;

/**
 * A mall order: its id, the goods and price, its state and where it goes.
 */
public class MineOrderEntity {
    private String id;
    private String goodsName;
    private double price;
    private String status;
    private String receiveName;
    private String receivePhone;
    private String receiveAddr;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }
}
