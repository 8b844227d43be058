/*
 * Passes debounced clicks to InviteFragment.onViewClicked. The ButterKnife base class drops clicks
 * that come too close together before doClick runs.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteDebouncingClickListener extends DebouncingOnClickListener {
    final InviteFragment_ViewBinding binding;
    final InviteFragment fragment;

    InviteDebouncingClickListener(InviteFragment_ViewBinding binding, InviteFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
