package com.pelrevel.nim.mvp.find.view;

import com.pelrevel.nim.api.result.entity.LotteryRecordEntity;

import java.util.List;

/**
 * A game's draw history as its presenter sees it.
 */
public interface LotteryRecordView {

    void showLoading();

    void showLoadError();

    void finishRefresh();

    void onDataLoaded(List<LotteryRecordEntity> records, int offset, int total);
}
