/*
 * Debounced click listener that hands each click on to GameHallListFragment.onViewClicked, keeping
 * the binding that created it alongside the fragment.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameHallRefreshClickListener extends DebouncingOnClickListener {

    final GameHallListFragment_ViewBinding binding;
    final GameHallListFragment fragment;

    GameHallRefreshClickListener(GameHallListFragment_ViewBinding binding, GameHallListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks that pass its debounce.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
