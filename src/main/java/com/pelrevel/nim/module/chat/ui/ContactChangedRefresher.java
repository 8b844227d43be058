/*
 * Bridges NIM UIKit contact-change events to a P2P profile detail fragment. Each of the four
 * events (friend added or updated, friend deleted, user blacklisted, user removed from blacklist)
 * makes the same refreshUserInfo call on the fragment, and the account lists passed in are never
 * read.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;

import java.util.List;

class ContactChangedRefresher implements ContactChangedObserver {
    final P2PProfileDetailFragment fragment;

    ContactChangedRefresher(P2PProfileDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> list) {
        fragment.refreshUserInfo();
    }

    @Override
    public void onDeletedFriends(List<String> list) {
        fragment.refreshUserInfo();
    }

    @Override
    public void onAddUserToBlackList(List<String> list) {
        fragment.refreshUserInfo();
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> list) {
        fragment.refreshUserInfo();
    }
}
