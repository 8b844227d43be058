/*
 * Debounced click listener that forwards the clicked view to
 * GameHistoryLotteryFragment.onViewClicked; doClick never reads the stored binding.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameHistoryLotteryRetryClickListener extends DebouncingOnClickListener {

    final GameHistoryLotteryFragment_ViewBinding binding;
    final GameHistoryLotteryFragment fragment;

    GameHistoryLotteryRetryClickListener(GameHistoryLotteryFragment_ViewBinding binding, GameHistoryLotteryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets onViewClicked tell the buttons apart by id.
        fragment.onViewClicked(view);
    }

}
