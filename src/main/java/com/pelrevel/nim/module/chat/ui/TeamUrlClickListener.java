/*
 * Debounced click forwarder for the chat screen: doClick hands the clicked view to
 * TeamChatFragment.onViewClicked, which tells views apart by id.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends screen-board link (tv_url) clicks to TeamChatFragment.onViewClicked.
 */
class TeamUrlClickListener extends DebouncingOnClickListener {
    /**
     * Kept but not read in this class.
     */
    final TeamChatFragment_ViewBinding binding;

    final TeamChatFragment fragment;

    TeamUrlClickListener(TeamChatFragment_ViewBinding binding, TeamChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
