/*
 * Turns a tapped row of the hit list into an open call for that hit.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tapped hit opens its chat at the message.
 */
class SearchMessageClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchMessageListFragment fragment;

    SearchMessageClickListener(SearchMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used directly as an index into hits, which works because rows
        // and hits are filled in the same order.
        fragment.open(position);
    }
}
