/*
 * Keeps the conversation list and asks it to close its dialogs on a tap; the tapped view is not
 * looked at.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * OK on the online-reward dialog closes it.
 */
class OnlineRewardListener implements View.OnClickListener {

    final ConversationFragment fragment;

    OnlineRewardListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDialogs();
    }
}
