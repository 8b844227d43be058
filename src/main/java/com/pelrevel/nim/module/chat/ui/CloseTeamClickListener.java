/*
 * Passes each click on the team side-panel close icon to TeamChatFragment.onViewClicked, which
 * picks the action from the view. ButterKnife's DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends side-panel close (iv_close_team) clicks to TeamChatFragment.onViewClicked.
 */
class CloseTeamClickListener extends DebouncingOnClickListener {
    final TeamChatFragment_ViewBinding binding;

    final TeamChatFragment fragment;

    CloseTeamClickListener(TeamChatFragment_ViewBinding binding, TeamChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
