/*
 * Routes taps on the announcement detail's edit button to the fragment. DebouncingOnClickListener
 * drops rapid repeat taps.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends edit (btn_edit) clicks to AnnouncementDetailFragment.onViewClicked.
 */
class AnnouncementEditClickListener extends DebouncingOnClickListener {
    final AnnouncementDetailFragment_ViewBinding binding;

    final AnnouncementDetailFragment fragment;

    AnnouncementEditClickListener(AnnouncementDetailFragment_ViewBinding binding, AnnouncementDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Unlike the retry and back listeners, this passes no view, because the fragment's handler
        // takes none.
        fragment.onViewClicked();
    }
}
