package com.pelrevel.nim.api.result.entity;

/**
 * A bet of the current user; the betting detail dialog shows it. orderState 0 unsettled, 1 won,
 * 2 lost; result is the drawn numbers once settled.
 */
public class MyBettingEntity {

    private String gameName;
    private String issueId;
    private String proTypeName;
    private String itemName;
    private double rate;
    private double betAmount;
    private double winAmount;
    private String createTime;
    private int orderState;
    private String result;

    public String getGameName() {
        return gameName;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getProTypeName() {
        return proTypeName;
    }

    public String getItemName() {
        return itemName;
    }

    public double getRate() {
        return rate;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public double getWinAmount() {
        return winAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getResult() {
        return result;
    }
}
