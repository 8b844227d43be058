package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.mvp.game.presenter.BettingOrderPresenter;

class HistoryOrderRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {

    final HistoryOrderFragment fragment;

    HistoryOrderRefreshHandler(HistoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh reloads from offset 0, with the same third argument, 3, as load-more.
     */
    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        ((BettingOrderPresenter) fragment.mPresenter).loadBettingOrders(fragment.userId, 0, 3);
    }

}
