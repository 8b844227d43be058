// Stand-in for the NIM SDK class com.netease.nimlib.sdk.friend.model.FriendChangedNotify.
package com.netease.nimlib.sdk.friend.model;

import java.util.List;

/**
 * Change of the logged-in account's friends: accounts added or changed (alias), accounts deleted.
 */
public final class FriendChangedNotify {

    private final List<String> addedOrUpdated;
    private final List<String> deleted;

    public FriendChangedNotify(List<String> addedOrUpdated, List<String> deleted) {
        this.addedOrUpdated = addedOrUpdated;
        this.deleted = deleted;
    }

    public List<String> getAddedOrUpdatedFriendAccounts() {
        return addedOrUpdated;
    }

    public List<String> getDeletedFriendAccounts() {
        return deleted;
    }
}
