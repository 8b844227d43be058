package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.mvp.game.presenter.BettingOrderPresenter;

class HistoryOrderRefreshHandler extends f.a.a.a.a.e_2 {

    final HistoryOrderFragment fragment;

    HistoryOrderRefreshHandler(HistoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh reloads from offset 0, with the same third argument, 3, as load-more.
     */
    @Override
    public void a(f.a.a.a.a.h_2 frame) {
        ((BettingOrderPresenter) fragment.mPresenter).loadBettingOrders(fragment.userId, 0, 3);
    }

}
