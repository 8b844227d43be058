/*
 * Debounced click listener that hands the clicked view to HistoryOrderFragment.onViewClicked; the
 * stored binding is not read here.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryOrderRetryClickListener extends DebouncingOnClickListener {

    final HistoryOrderFragment_ViewBinding binding;
    final HistoryOrderFragment fragment;

    HistoryOrderRetryClickListener(HistoryOrderFragment_ViewBinding binding, HistoryOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops clicks that arrive before its flag is reset, so a double
        // tap forwards only once.
        fragment.onViewClicked(view);
    }

}
