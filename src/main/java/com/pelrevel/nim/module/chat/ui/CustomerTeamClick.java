/*
 * Passes each click on the customer list entry to TeamManageInfoFragment.onViewClicked, which
 * picks the action from the view. ButterKnife's DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends customer list (layout_customer_team) clicks to TeamManageInfoFragment.onViewClicked.
 */
class CustomerTeamClick extends DebouncingOnClickListener {
    final TeamManageInfoFragment_ViewBinding binding;

    final TeamManageInfoFragment fragment;

    CustomerTeamClick(TeamManageInfoFragment_ViewBinding binding, TeamManageInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
