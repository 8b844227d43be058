/*
 * Butter Knife debouncing listener for the complaints submit button: taps that follow too soon
 * after a handled one are dropped. Each accepted tap passes the view to onViewClicked.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for btn_submit.
 */
class ComplaintsSubmitClickListener extends DebouncingOnClickListener {
    final ComplaintsFragment_ViewBinding binding;
    final ComplaintsFragment fragment;

    ComplaintsSubmitClickListener(ComplaintsFragment_ViewBinding binding, ComplaintsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
