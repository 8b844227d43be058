/*
 * Holds the two result lists of one search, each element a nested static bean; all fields are
 * private with getters only, so values arrive by reflection, and an absent list stays null.
 */
package com.pelrevel.nim.api.result.entity;

import java.util.List;

/**
 * The result of a user search: matching customers and subscription accounts.
 */
public class CustomerAndSubscribeEntity {

    /**
     * Getters hand back this list itself, not a copy, so a caller that edits it changes the
     * entity.
     */
    private List<CustomerListBean> customerList;
    private List<SubNumsBean> subNums;

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public List<SubNumsBean> getSubNums() {
        return subNums;
    }

    /**
     * A subscription account found by the search.
     */
    public static class SubNumsBean {

        /**
         * Counts and levels are strings here, so arithmetic or sorting on them needs parsing
         * first.
         */
        private String articleNum;
        private String createTime;
        private String desc;
        /**
         * Unlike SubNumInfo there is no isForce field, so a found account carries no follow flag
         * of that kind; followType is a separate string.
         */
        private String followType;
        private String icon;
        private String id;
        private String name;
        private String updateTime;
        private String userLvl;
        private String userLvlName;

        public String getArticleNum() {
            return articleNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getFollowType() {
            return followType;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserLvl() {
            return userLvl;
        }

        public String getUserLvlName() {
            return userLvlName;
        }
    }

    /**
     * A customer found by the search; userId opens the chat with them.
     */
    public static class CustomerListBean {

        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
