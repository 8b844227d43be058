package com.pelrevel.nim.module.main.ui;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Adds up the unread messages of all recent chats and hands the total to the unread observer.
 */
class RecentUnreadCallback implements RequestCallback<List<RecentContact>> {
    final MainFragment fragment;

    RecentUnreadCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<RecentContact> recents) {
        int total = 0;
        for (RecentContact recent : recents) {
            total += recent.getUnreadCount();
        }
        fragment.unreadObserver.onEvent(total);
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
