/*
 * Reloads a GameHistoryLotteryFragment's records from offset 0 when pull-to-refresh starts, so
 * onDataLoaded replaces the list rather than appending to it.
 */
package com.pelrevel.nim.module.find.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class LotteryRefreshHandler extends PtrDefaultHandler {
    final GameHistoryLotteryFragment fragment;

    LotteryRefreshHandler(GameHistoryLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.mPresenter.loadRecords(fragment.lotteryId, 0);
    }
}
