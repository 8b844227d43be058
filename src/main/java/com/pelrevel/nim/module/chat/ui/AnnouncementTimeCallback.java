package com.pelrevel.nim.module.chat.ui;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * The save of the time the announcement was seen; a failed save only means it pops up again.
 */
class AnnouncementTimeCallback implements RequestCallback<Void> {
    final TeamChatFragment fragment;

    AnnouncementTimeCallback(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailed(int code) {
        Log.w("TeamChatFragment", "announcement time not saved for team " + fragment.accountId + ": " + code);
    }

    @Override
    public void onException(Throwable exception) {
        Log.w("TeamChatFragment", "announcement time not saved for team " + fragment.accountId, exception);
    }
}
