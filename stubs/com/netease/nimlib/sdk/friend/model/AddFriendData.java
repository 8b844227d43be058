// Stand-in for the NIM SDK class com.netease.nimlib.sdk.friend.model.AddFriendData.
package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.friend.constant.VerifyType;

/**
 * A friend request: whom to add and how.
 */
public class AddFriendData {

    private final String account;
    private final VerifyType verifyType;

    public AddFriendData(String account, VerifyType verifyType) {
        this.account = account;
        this.verifyType = verifyType;
    }

    public String getAccount() {
        return account;
    }

    public VerifyType getVerifyType() {
        return verifyType;
    }
}
