/*
 * Debounced ButterKnife click listener that calls the held SetFragment's onViewClicked with no
 * arguments, dropping the clicked view.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetFragmentClickListener extends DebouncingOnClickListener {

    final SetFragment_ViewBinding binding;
    final SetFragment fragment;

    SetFragmentClickListener(SetFragment_ViewBinding binding, SetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
