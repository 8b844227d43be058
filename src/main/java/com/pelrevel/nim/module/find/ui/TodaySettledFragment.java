package com.pelrevel.nim.module.find.ui;

import android.os.Bundle;

import com.pelrevel.nim.mvp.game.presenter.BettingOrderPresenter;

/**
 * 今日已结算: the settled-history list of HistoryOrderFragment over the bets settled today
 * (order type 2 in place of 3).
 */
public class TodaySettledFragment extends HistoryOrderFragment {

    public static TodaySettledFragment newInstance(String gameType) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", gameType);
        TodaySettledFragment fragment = new TodaySettledFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BettingOrderPresenter createPresenter() {
        return new TodaySettledPresenter(this);
    }

    /**
     * Asks for order type 2 whatever type the history list names.
     */
    static class TodaySettledPresenter extends BettingOrderPresenter {
        TodaySettledPresenter(TodaySettledFragment fragment) {
            super(fragment, fragment);
        }

        @Override
        public void loadBettingOrders(String gameType, int startRow, int orderType) {
            super.loadBettingOrders(gameType, startRow, 2);
        }
    }
}
