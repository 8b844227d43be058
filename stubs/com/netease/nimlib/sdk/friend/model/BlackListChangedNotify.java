// Stand-in for the NIM SDK class com.netease.nimlib.sdk.friend.model.BlackListChangedNotify.
package com.netease.nimlib.sdk.friend.model;

import java.util.List;

/**
 * Change of the logged-in account's blacklist: accounts added, accounts removed.
 */
public final class BlackListChangedNotify {

    private final List<String> added;
    private final List<String> removed;

    public BlackListChangedNotify(List<String> added, List<String> removed) {
        this.added = added;
        this.removed = removed;
    }

    public List<String> getAddedAccounts() {
        return added;
    }

    public List<String> getRemovedAccounts() {
        return removed;
    }
}
