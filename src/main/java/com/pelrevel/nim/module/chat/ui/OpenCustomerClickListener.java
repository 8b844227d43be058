/*
 * One of three debounced handlers on TeamChatFragment's header that lead into the same
 * onViewClicked, so that method separates them by view.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends side-panel opener (iv_open_team_customer) clicks to TeamChatFragment.onViewClicked.
 */
class OpenCustomerClickListener extends DebouncingOnClickListener {
    final TeamChatFragment_ViewBinding binding;

    final TeamChatFragment fragment;

    OpenCustomerClickListener(TeamChatFragment_ViewBinding binding, TeamChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The base class has already dropped repeat taps.
        fragment.onViewClicked(view);
    }
}
