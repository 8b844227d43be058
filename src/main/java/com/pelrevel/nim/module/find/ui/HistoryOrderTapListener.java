package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as HistoryOrderClickListener; both end in onViewClicked, which branches on the
 * view id.
 */
class HistoryOrderTapListener extends DebouncingOnClickListener {

    final HistoryOrderFragment_ViewBinding binding;
    final HistoryOrderFragment fragment;

    HistoryOrderTapListener(HistoryOrderFragment_ViewBinding binding, HistoryOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
