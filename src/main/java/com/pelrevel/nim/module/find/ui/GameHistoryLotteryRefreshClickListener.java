/*
 * Hands every click that passes the debouncing base straight to
 * GameHistoryLotteryFragment.onViewClicked. The clicked view is the only thing marking which
 * control fired, and binding and fragment are fixed at construction.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards like GameHistoryLotteryRetryClickListener; onViewClicked alone decides, by view id,
 * which button was pressed.
 */
class GameHistoryLotteryRefreshClickListener extends DebouncingOnClickListener {

    final GameHistoryLotteryFragment_ViewBinding binding;
    final GameHistoryLotteryFragment fragment;

    GameHistoryLotteryRefreshClickListener(GameHistoryLotteryFragment_ViewBinding binding, GameHistoryLotteryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
