/*
 * Routes taps on the team info screen's authentication row to the fragment, passing the view.
 * DebouncingOnClickListener drops rapid repeat taps.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends authentication (layout_authentication) clicks to TeamManageInfoFragment.onViewClicked.
 */
class AuthenticationClick extends DebouncingOnClickListener {
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    AuthenticationClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment's shared handler tells this row apart from its other clickable views by the
        // view passed here.
        fragment.onViewClicked(view);
    }
}
