/*
 * Both friend events go through one check against the chat's current accountId, read when the
 * event arrives; blacklist changes leave the title alone.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;

import java.util.List;

/**
 * Renames the P2P chat when its friend's alias comes or goes (friend updated or deleted).
 */
class P2PContactObserver implements ContactChangedObserver {
    final P2PChatFragment fragment;

    P2PContactObserver(P2PChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> accounts) {
        // An added or updated friend needs the same title refresh as a removed one, so this reuses
        // the delete path.
        onDeletedFriends(accounts);
    }

    @Override
    public void onDeletedFriends(List<String> accounts) {
        if (accounts.contains(fragment.accountId)) {
            fragment.refreshTitle();
        }
    }

    @Override
    public void onAddUserToBlackList(List<String> accounts) {
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> accounts) {
    }
}
