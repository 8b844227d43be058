/*
 * Forwards debounced cancel clicks with the view unchanged. SearchFragment.onViewClicked also
 * receives the clear button, so it must tell the two apart by the view.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends cancel (tv_cancel) clicks to SearchFragment.onViewClicked.
 */
class SearchCancelClickListener extends DebouncingOnClickListener {
    final SearchFragment_ViewBinding binding;

    final SearchFragment fragment;

    SearchCancelClickListener(SearchFragment_ViewBinding binding, SearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
