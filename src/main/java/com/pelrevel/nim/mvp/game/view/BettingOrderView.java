package com.pelrevel.nim.mvp.game.view;

import com.pelrevel.nim.api.result.entity.MyBettingEntity;

import java.util.List;

/**
 * A page of the user's bets (unsettled, settled today, history) as its presenter sees it.
 */
public interface BettingOrderView {

    void showLoadingIfEmpty();

    void onRefreshComplete();

    void onDataLoaded(List<MyBettingEntity> orders, int offset, int total);

    void onDataError(int code, String message);
}
