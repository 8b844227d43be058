package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.mvp.game.presenter.BettingOrderPresenter;

class NoSettlementRefreshHandler extends f.a.a.a.a.e_2 {

    final NoSettlementFragment fragment;

    NoSettlementRefreshHandler(NoSettlementFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same request as initView and the retry buttons: offset 0, so the list is replaced.
     */
    @Override
    public void a(f.a.a.a.a.h_2 frame) {
        ((BettingOrderPresenter) fragment.mPresenter).loadBettingOrders(fragment.keyId, 0, 1);
    }

}
