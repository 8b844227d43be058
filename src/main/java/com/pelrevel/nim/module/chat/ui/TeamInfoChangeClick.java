/*
 * Debounced click forwarder: DebouncingOnClickListener calls doClick, which hands the clicked view
 * to the fragment's onViewClicked so the fragment can branch on the view's id.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends team info (team_info_change) clicks to TeamManageInfoFragment.onViewClicked.
 */
class TeamInfoChangeClick extends DebouncingOnClickListener {
    /**
     * Kept but not read in this class.
     */
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    TeamInfoChangeClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
