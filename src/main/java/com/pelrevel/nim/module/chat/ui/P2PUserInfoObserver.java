/*
 * accountId is read at event time, so after onNewBundle switches accounts, changes to the new
 * friend rename the chat and changes to the old one do not.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;

import java.util.List;

/**
 * Renames the P2P chat when its friend's profile changes.
 */
class P2PUserInfoObserver implements UserInfoObserver {
    final P2PChatFragment fragment;

    P2PUserInfoObserver(P2PChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserInfoChanged(List<String> accounts) {
        if (accounts.contains(fragment.accountId)) {
            fragment.refreshTitle();
        }
    }
}
