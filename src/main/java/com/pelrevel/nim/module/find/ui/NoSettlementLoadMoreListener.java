/*
 * Load-more callback of the unsettled list.
 */
package com.pelrevel.nim.module.find.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Asks for the unsettled bets after those already listed.
 */
class NoSettlementLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final NoSettlementFragment fragment;

    NoSettlementLoadMoreListener(NoSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps the fragment's gameType and always sends order type 1. With 30 entries held the
        // request starts at row 30; an empty list starts at 0.
        fragment.mPresenter.loadBettingOrders(fragment.gameType, fragment.entries.size(), 1);
    }
}
