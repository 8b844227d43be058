/*
 * Groups a list of rate items under four descriptive strings. RateAdapter takes the ItemInfoBean
 * list and shows each item's name and rate in one row. Apart from the list and its nested type,
 * every member is a plain getter or setter.
 */
package com.pelrevel.nim.api.result.entity;

import java.util.List;

public class GameRateEntity {

    private String gameType;
    private String gameTypeName;
    private String proType;
    private String proTypeName;
    /**
     * Stays null until setItemInfo runs; the getter hands back this same list object, so changes
     * made through it show up here.
     */
    private List<ItemInfoBean> itemInfo;

    public String getGameType() {
        return gameType;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public List<ItemInfoBean> getItemInfo() {
        return itemInfo;
    }

    public String getProType() {
        return proType;
    }

    public String getProTypeName() {
        return proTypeName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public void setItemInfo(List<ItemInfoBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setProTypeName(String proTypeName) {
        this.proTypeName = proTypeName;
    }

    /**
     * Each bean fills one RateAdapter row; its fields keep their defaults (null strings, rate 0.0)
     * until set.
     */
    public static class ItemInfoBean {

        private String ball;
        private String ballPost;
        private String itemID;
        private String itemName;
        /**
         * Kept as a double and shown by string concatenation, so 1.98 appears as "1.98" and 2 as
         * "2.0".
         */
        private double rate;

        public String getBall() {
            return ball;
        }

        public String getBallPost() {
            return ballPost;
        }

        public String getItemID() {
            return itemID;
        }

        public String getItemName() {
            return itemName;
        }

        public double getRate() {
            return rate;
        }

        public void setBall(String ball) {
            this.ball = ball;
        }

        public void setBallPost(String ballPost) {
            this.ballPost = ballPost;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }
    }
}
