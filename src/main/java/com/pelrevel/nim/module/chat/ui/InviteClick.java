/*
 * The view binding gives TeamManageInfoFragment this debounced handler alongside
 * InviteeAuthenClick; both call one onViewClicked, which must tell them apart by the view it
 * receives.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends invite mode (layout_invite) clicks to TeamManageInfoFragment.onViewClicked.
 */
class InviteClick extends DebouncingOnClickListener {
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    InviteClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The base class has already dropped rapid repeat taps.
        fragment.onViewClicked(view);
    }
}
