package com.pelrevel.nim.api.result.entity;

/**
 * A goods item of the exchange mall: its id, name, price in coins, how many are left and its
 * description.
 */
public class ExchangeMallEntity {
    private int id;
    private String goodsName;
    private double price;
    private int stock;
    private String goodsDesc;

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }
}
