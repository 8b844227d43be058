/*
 * Submit clicks go through the debouncing base, then to EntertainmentGameFragment.onViewClicked
 * together with the view. That method also receives the history and rules clicks, so it can only
 * distinguish this one by the view given.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the submit view to onViewClicked.
 */
class EntertainmentSubmitClickListener extends DebouncingOnClickListener {
    final EntertainmentGameFragment_ViewBinding binding;
    final EntertainmentGameFragment fragment;

    EntertainmentSubmitClickListener(EntertainmentGameFragment_ViewBinding binding, EntertainmentGameFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
