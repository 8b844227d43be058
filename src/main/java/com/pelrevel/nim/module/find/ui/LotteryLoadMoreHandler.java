package com.pelrevel.nim.module.find.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Requests the next records when the list reaches its end. The header row is not counted in the
 * offset.
 */
class LotteryLoadMoreHandler implements BaseQuickAdapter.RequestLoadMoreListener {

    final GameHistoryLotteryFragment fragment;

    LotteryLoadMoreHandler(GameHistoryLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // the number of loaded records is the offset of the next page
        fragment.mPresenter.loadRecords(fragment.lotteryId, fragment.records.size());
    }
}
