/*
 * Passes a debounced retry click, with its view, to NoSettlementFragment.onViewClicked. The
 * refresh listener shares that method, so the view given is the only thing telling them apart
 * there.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the retry button to onViewClicked.
 */
class NoSettlementRetryClickListener extends DebouncingOnClickListener {
    final NoSettlementFragment_ViewBinding binding;
    final NoSettlementFragment fragment;

    NoSettlementRetryClickListener(NoSettlementFragment_ViewBinding binding, NoSettlementFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
