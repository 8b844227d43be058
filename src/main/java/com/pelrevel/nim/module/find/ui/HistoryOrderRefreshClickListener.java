package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as HistoryOrderRetryClickListener; both end in onViewClicked, which branches on
 * the view id.
 */
class HistoryOrderRefreshClickListener extends DebouncingOnClickListener {

    final HistoryOrderFragment_ViewBinding binding;
    final HistoryOrderFragment fragment;

    HistoryOrderRefreshClickListener(HistoryOrderFragment_ViewBinding binding, HistoryOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
