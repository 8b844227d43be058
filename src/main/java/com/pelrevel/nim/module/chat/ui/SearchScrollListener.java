/*
 * Hides the keyboard as soon as the user starts scrolling the results.
 */
package com.pelrevel.nim.module.chat.ui;

import android.widget.AbsListView;

/**
 * Scrolling the hits puts the keyboard away.
 */
class SearchScrollListener implements AbsListView.OnScrollListener {

    final SearchFragment fragment;

    SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both touch scrolling and flinging hide the keyboard. Settling back to idle does nothing.
        if (scrollState != SCROLL_STATE_IDLE) {
            fragment.hideSoftInput();
        }
    }

    /**
     * Does nothing: the position while scrolling is not needed.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
