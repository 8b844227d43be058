/*
 * Pull-to-refresh handler that reloads from offset 0 with the same trailing 1 as initView, so
 * onDataLoaded replaces the list.
 */
package com.pelrevel.nim.module.find.ui;

class NoSettlementRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {

    final NoSettlementFragment fragment;

    NoSettlementRefreshHandler(NoSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        fragment.mPresenter.loadBettingOrders(fragment.gameType, 0, 1);
    }

}
