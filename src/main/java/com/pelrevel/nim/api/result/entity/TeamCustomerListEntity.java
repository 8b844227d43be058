/*
 * Holds one customer-service member of a team; every field has a getter only, so nothing in this
 * class sets or changes its values.
 */
package com.pelrevel.nim.api.result.entity;

/**
 * A team's customer-service member; enable 1 means shown.
 */
public class TeamCustomerListEntity {

    /**
     * An int flag rather than a boolean.
     */
    private int enable;
    private String id;
    private String userName;
    private String userPic;

    public int getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }
}
