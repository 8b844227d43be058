/*
 * Passes the clicked view on to EntertainmentGameFragment.onViewClicked after Butter Knife's
 * debouncing. Because history and submit clicks arrive at the same method, only the view's
 * identity separates a rules click from theirs.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the rules view to onViewClicked.
 */
class EntertainmentRulesClickListener extends DebouncingOnClickListener {
    final EntertainmentGameFragment_ViewBinding binding;
    final EntertainmentGameFragment fragment;

    EntertainmentRulesClickListener(EntertainmentGameFragment_ViewBinding binding, EntertainmentGameFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
