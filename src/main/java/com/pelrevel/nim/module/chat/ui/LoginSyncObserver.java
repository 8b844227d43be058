package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * The data sync after login: the status line shows it while it runs; when it ends the list is
 * loaded again.
 */
class LoginSyncObserver implements Observer<LoginSyncStatus> {

    final ConversationFragment fragment;

    LoginSyncObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(LoginSyncStatus status) {
        boolean syncing = status == LoginSyncStatus.BEGIN_SYNC;
        fragment.tv_msg_status.setText(syncing ? "同步中..." : "");
        fragment.tv_msg_status.setVisibility(syncing ? View.VISIBLE : View.GONE);
        if (!syncing) {
            fragment.refreshConversations();
        }
    }
}
