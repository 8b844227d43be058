/*
 * Forwards debounced screen-count clicks, passing the clicked view unchanged. Butter Knife's
 * DebouncingOnClickListener drops clicks that come too close together, so a double tap acts once.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends screen count (layout_screen_count) clicks to TeamManageInfoFragment.onViewClicked.
 */
class ScreenCountClick extends DebouncingOnClickListener {
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    ScreenCountClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
