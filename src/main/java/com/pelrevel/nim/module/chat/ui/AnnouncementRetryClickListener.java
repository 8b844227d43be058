/*
 * Routes taps on the announcement list's retry button to the fragment, passing the view.
 * DebouncingOnClickListener drops rapid repeat taps.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends retry (btn_retry) clicks to AnnouncementListFragment.onViewClicked.
 */
class AnnouncementRetryClickListener extends DebouncingOnClickListener {
    final AnnouncementListFragment_ViewBinding binding;

    final AnnouncementListFragment fragment;

    AnnouncementRetryClickListener(AnnouncementListFragment_ViewBinding binding, AnnouncementListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through so onViewClicked can tell this button by its id.
        fragment.onViewClicked(view);
    }
}
