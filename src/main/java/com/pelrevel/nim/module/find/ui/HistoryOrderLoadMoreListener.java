/*
 * Load-more handler that asks the presenter for the next page of betting orders.
 */
package com.pelrevel.nim.module.find.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

class HistoryOrderLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final HistoryOrderFragment fragment;

    HistoryOrderLoadMoreListener(HistoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset is the count already held; for example, with 20 orders loaded the request
        // starts at offset 20.
        fragment.mPresenter.loadBettingOrders(fragment.gameType, fragment.bettingOrders.size(), 3);
    }

}
