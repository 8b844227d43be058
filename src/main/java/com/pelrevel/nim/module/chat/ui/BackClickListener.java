/*
 * Routes taps on the team chat's back icon to the fragment's click handler, passing the view.
 * DebouncingOnClickListener drops rapid repeat taps.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends back (iv_back) clicks to TeamChatFragment.onViewClicked.
 */
class BackClickListener extends DebouncingOnClickListener {
    final TeamChatFragment_ViewBinding binding;

    final TeamChatFragment fragment;

    BackClickListener(TeamChatFragment_ViewBinding binding, TeamChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed so the shared handler can tell this icon by its id.
        fragment.onViewClicked(view);
    }
}
