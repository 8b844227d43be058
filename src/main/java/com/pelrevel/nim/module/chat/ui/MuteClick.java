/*
 * A debounced handler made by TeamMemberInfoFragment's view binding; like IdentityClick and
 * NickNameClick it calls the shared onViewClicked.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends mute (layout_mute) clicks to TeamMemberInfoFragment.onViewClicked.
 */
class MuteClick extends DebouncingOnClickListener {
    final TeamMemberInfoFragment_ViewBinding binding;

    final TeamMemberInfoFragment fragment;

    MuteClick(TeamMemberInfoFragment_ViewBinding binding, TeamMemberInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps are already filtered by the base class.
        fragment.onViewClicked(view);
    }
}
