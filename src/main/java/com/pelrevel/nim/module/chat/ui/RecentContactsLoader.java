package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Loads the recent contacts from the SDK; RecentContactsQueryCallback takes the answer. The
 * fragment counts as loading until it does.
 */
class RecentContactsLoader implements Runnable {

    final ConversationFragment fragment;

    RecentContactsLoader(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.isLoading = true;
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentContactsQueryCallback(this));
    }
}
