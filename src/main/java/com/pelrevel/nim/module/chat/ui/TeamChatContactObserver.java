/*
 * Reloads the open team chat whenever friends are added, updated or deleted.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;

import java.util.List;

/**
 * Redraws the team's messages when friends (and so the names shown for senders) change.
 */
class TeamChatContactObserver implements ContactChangedObserver {
    final TeamChatFragment fragment;

    TeamChatContactObserver(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> accounts) {
        // The whole team session is reloaded whichever accounts changed. The account list is not
        // checked against the team's members.
        fragment.messageFragment.reload(fragment.accountId);
    }

    @Override
    public void onDeletedFriends(List<String> accounts) {
        fragment.messageFragment.reload(fragment.accountId);
    }

    /**
     * Blacklist changes are ignored, so the messages are not redrawn for them.
     */
    @Override
    public void onAddUserToBlackList(List<String> accounts) {
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> accounts) {
    }
}
