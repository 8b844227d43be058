/*
 * Pull-to-refresh handler that reloads the orders from offset 0 for the fragment's gameType, with
 * the same trailing 3 that load-more passes.
 */
package com.pelrevel.nim.module.find.ui;

class HistoryOrderRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {

    final HistoryOrderFragment fragment;

    HistoryOrderRefreshHandler(HistoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        fragment.mPresenter.loadBettingOrders(fragment.gameType, 0, 3);
    }

}
