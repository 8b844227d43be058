/*
 * One of several debounced handlers the view binding gives TeamMemberInfoFragment, all calling the
 * same onViewClicked, so the fragment must tell them apart by the view passed in.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends identity (layout_identity) clicks to TeamMemberInfoFragment.onViewClicked.
 */
class IdentityClick extends DebouncingOnClickListener {
    final TeamMemberInfoFragment_ViewBinding binding;

    final TeamMemberInfoFragment fragment;

    IdentityClick(TeamMemberInfoFragment_ViewBinding binding, TeamMemberInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The tapped view goes on unchanged.
        fragment.onViewClicked(view);
    }
}
