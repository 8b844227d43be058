package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;

import java.util.List;

/**
 * User info changed: the conversation rows (names, digests) are drawn again.
 */
class UserInfoChangedObserver implements UserInfoObserver {

    final ConversationFragment fragment;

    UserInfoChangedObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserInfoChanged(List<String> accounts) {
        fragment.notifyDataSetChanged();
    }
}
