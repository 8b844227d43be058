/*
 * A debounced handler made by TeamManageInfoFragment's view binding; it shares onViewClicked with
 * InviteClick, so the fragment separates the two by the view passed in.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends invitee authentication (layout_invitee_authen) clicks to TeamManageInfoFragment.onViewClicked.
 */
class InviteeAuthenClick extends DebouncingOnClickListener {
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    InviteeAuthenClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only taps that pass the base class's debounce get here.
        fragment.onViewClicked(view);
    }
}
