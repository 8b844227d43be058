// Stand-in for the NIM SDK class com.netease.nimlib.sdk.friend.model.Friend.
package com.netease.nimlib.sdk.friend.model;

/**
 * A friend of the logged-in account, with the alias it gave that friend (null when none).
 */
public final class Friend {

    private final String account;
    private final String alias;

    public Friend(String account, String alias) {
        this.account = account;
        this.alias = alias;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }
}
