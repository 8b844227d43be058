package com.pelrevel.nim.mvp.mine.model;

import java.io.Serializable;

/**
 * The signed-in user's account id and name, as the mine tab last showed them (handed on to the
 * exchange mall).
 */
public class UserInfoCache implements Serializable {
    private String accId;
    private String userName;

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
