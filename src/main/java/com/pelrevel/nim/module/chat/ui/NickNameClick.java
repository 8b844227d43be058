/*
 * Shares TeamMemberInfoFragment.onViewClicked with IdentityClick and MuteClick, all made by the
 * view binding.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends nickname (layout_nick_name) clicks to TeamMemberInfoFragment.onViewClicked.
 */
class NickNameClick extends DebouncingOnClickListener {
    final TeamMemberInfoFragment_ViewBinding binding;

    final TeamMemberInfoFragment fragment;

    NickNameClick(TeamMemberInfoFragment_ViewBinding binding, TeamMemberInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment must tell this tap apart by the view it receives.
        fragment.onViewClicked(view);
    }
}
