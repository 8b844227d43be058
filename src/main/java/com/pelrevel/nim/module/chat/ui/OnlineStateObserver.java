package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;

import java.util.Set;

/**
 * Friends' online states changed: the conversation rows are drawn again.
 */
class OnlineStateObserver implements OnlineStateChangeObserver {

    final ConversationFragment fragment;

    OnlineStateObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onlineStateChange(Set<String> accounts) {
        fragment.notifyDataSetChanged();
    }
}
