/*
 * Sends debounced taps on TimeRedFragment's iv_btn view to onViewClicked. The ButterKnife base
 * class drops taps that come too close together.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeRedDebouncingClickListener extends DebouncingOnClickListener {
    final TimeRedFragment_ViewBinding binding;
    final TimeRedFragment fragment;

    TimeRedDebouncingClickListener(TimeRedFragment_ViewBinding binding, TimeRedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
