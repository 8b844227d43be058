package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.mvp.find.presenter.GameHallPresenter;

/**
 * Retry handler that asks the presenter to load the game halls again.
 */
class GameHallRetryListener extends f.a.a.a.a.e_2 {
    final GameHallListFragment fragment;

    GameHallRetryListener(GameHallListFragment gameHallListFragment) {
        fragment = gameHallListFragment;
    }

    @Override
    public void a(f.a.a.a.a.h_2 source) {
        ((GameHallPresenter) fragment.mPresenter).loadGameHalls();
    }
}
