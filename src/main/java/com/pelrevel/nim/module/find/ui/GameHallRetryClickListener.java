/*
 * Debounced click handler for the game hall screen. ButterKnife's base class drops clicks that
 * follow too closely, and each accepted click goes to the fragment's onViewClicked with the
 * clicked view.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameHallRetryClickListener extends DebouncingOnClickListener {
    final GameHallListFragment_ViewBinding binding;
    final GameHallListFragment fragment;

    GameHallRetryClickListener(GameHallListFragment_ViewBinding gameHallListFragment_ViewBinding, GameHallListFragment gameHallListFragment) {
        binding = gameHallListFragment_ViewBinding;
        fragment = gameHallListFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
