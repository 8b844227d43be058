package com.pelrevel.nim.module.main.ui;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * A change in the recent chats recounts the unread badge.
 */
class RecentUnreadObserver implements Observer<List<RecentContact>> {
    final MainFragment fragment;

    RecentUnreadObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<RecentContact> recentContacts) {
        fragment.refreshAfterLogin();
    }
}
