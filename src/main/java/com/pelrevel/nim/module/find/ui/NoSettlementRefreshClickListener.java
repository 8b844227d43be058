/*
 * Each refresh click that passes Butter Knife's debounce reaches
 * NoSettlementFragment.onViewClicked together with the view. The retry listener calls the same
 * method, so the view's id is what separates the two.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the refresh button to onViewClicked.
 */
class NoSettlementRefreshClickListener extends DebouncingOnClickListener {
    final NoSettlementFragment_ViewBinding binding;
    final NoSettlementFragment fragment;

    NoSettlementRefreshClickListener(NoSettlementFragment_ViewBinding binding, NoSettlementFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
