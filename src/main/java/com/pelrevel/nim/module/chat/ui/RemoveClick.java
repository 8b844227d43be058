/*
 * Binds debounced clicks to the fragment. Butter Knife's DebouncingOnClickListener drops a click
 * that arrives too soon after the previous one.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends remove (btn_remove) clicks to TeamMemberInfoFragment.onViewClicked.
 */
class RemoveClick extends DebouncingOnClickListener {
    final TeamMemberInfoFragment_ViewBinding binding;

    final TeamMemberInfoFragment fragment;

    RemoveClick(TeamMemberInfoFragment_ViewBinding binding, TeamMemberInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so onViewClicked can tell this button from the
        // others it handles.
        fragment.onViewClicked(view);
    }
}
