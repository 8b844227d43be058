package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.mvp.game.presenter.BettingOrderPresenter;

class NoSettlementRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {

    final NoSettlementFragment fragment;

    NoSettlementRefreshHandler(NoSettlementFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same request as initView and the retry buttons: offset 0, so the list is replaced.
     */
    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        ((BettingOrderPresenter) fragment.mPresenter).loadBettingOrders(fragment.keyId, 0, 1);
    }

}
