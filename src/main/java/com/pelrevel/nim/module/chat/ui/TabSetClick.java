/*
 * Forwards debounced tab-set clicks, passing the clicked view unchanged. Butter Knife's
 * DebouncingOnClickListener drops clicks that come too close together, so a double tap acts once.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends tab set (layout_tab_set) clicks to TeamManageInfoFragment.onViewClicked.
 */
class TabSetClick extends DebouncingOnClickListener {
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    TabSetClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
