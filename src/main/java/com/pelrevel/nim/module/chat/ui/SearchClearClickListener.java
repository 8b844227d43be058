/*
 * Forwards debounced clear clicks with the view unchanged. The cancel button uses the same
 * onViewClicked, so the handler must tell the two apart by the view.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clear (iv_clear) clicks to SearchFragment.onViewClicked.
 */
class SearchClearClickListener extends DebouncingOnClickListener {
    final SearchFragment_ViewBinding binding;

    final SearchFragment fragment;

    SearchClearClickListener(SearchFragment_ViewBinding binding, SearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
