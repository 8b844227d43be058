/*
 * Item click handler that shows the detail of the betting order at the clicked position.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class HistoryOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final HistoryOrderFragment fragment;

    HistoryOrderItemClickListener(HistoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes bettingOrders directly, so that list must match the adapter's rows.
        fragment.showOrderDetail(fragment.bettingOrders.get(position));
    }

}
