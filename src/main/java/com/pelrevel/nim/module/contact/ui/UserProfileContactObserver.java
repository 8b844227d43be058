/*
 * Reacts to every contact change the UI kit reports (blacklist additions and removals, and friends
 * added, updated or deleted) by recomputing UserProfileFragment's buttons. The account lists are
 * ignored, so a change that concerns another user also triggers a refresh.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;

import java.util.List;

class UserProfileContactObserver implements ContactChangedObserver {
    final UserProfileFragment fragment;

    UserProfileContactObserver(UserProfileFragment target) {
        fragment = target;
    }

    @Override
    public void onAddUserToBlackList(List<String> account) {
        fragment.updateButtons();
    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> account) {
        fragment.updateButtons();
    }

    @Override
    public void onDeletedFriends(List<String> account) {
        fragment.updateButtons();
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> account) {
        fragment.updateButtons();
    }
}
