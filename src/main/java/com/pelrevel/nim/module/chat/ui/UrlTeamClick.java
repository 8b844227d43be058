/*
 * Debounced click forwarder: doClick hands the clicked view to
 * TeamManageInfoFragment.onViewClicked, which branches on the view's id.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends link list (layout_url_team) clicks to TeamManageInfoFragment.onViewClicked.
 */
class UrlTeamClick extends DebouncingOnClickListener {
    /**
     * Kept but not read in this class.
     */
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    UrlTeamClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
