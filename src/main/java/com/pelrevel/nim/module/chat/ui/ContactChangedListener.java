/*
 * Redraws the whole conversation list on each friend or blacklist change that the UI kit reports,
 * whichever accounts are involved.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;

import java.util.List;

/**
 * Friends or the blacklist changed: the conversation rows (names, digests) are drawn again.
 */
class ContactChangedListener implements ContactChangedObserver {

    final ConversationFragment fragment;

    ContactChangedListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> accounts) {
        // The account list is not used to pick rows. A full redraw covers every row that shows one
        // of these accounts, at the cost of rebinding all rows.
        fragment.notifyDataSetChanged();
    }

    @Override
    public void onDeletedFriends(List<String> accounts) {
        fragment.notifyDataSetChanged();
    }

    @Override
    public void onAddUserToBlackList(List<String> accounts) {
        fragment.notifyDataSetChanged();
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> accounts) {
        fragment.notifyDataSetChanged();
    }
}
