/*
 * Item click handler that opens the detail dialog for the order at the clicked position.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class NoSettlementItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final NoSettlementFragment fragment;

    NoSettlementItemClickListener(NoSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes entries, the list the fragment gave to its adapter.
        fragment.openDetail(fragment.entries.get(position));
    }

}
