/*
 * Sends debounced taps on TimeRedFragment's iv_back view to onViewClicked, which also receives
 * iv_btn taps and so has to tell the two apart by view id.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeRedBackClickListener extends DebouncingOnClickListener {
    final TimeRedFragment_ViewBinding binding;
    final TimeRedFragment fragment;

    TimeRedBackClickListener(TimeRedFragment_ViewBinding binding, TimeRedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
