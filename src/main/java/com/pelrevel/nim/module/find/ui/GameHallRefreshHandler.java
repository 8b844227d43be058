package com.pelrevel.nim.module.find.ui;

/**
 * Pull-to-refresh handler that asks the presenter to load the game halls again.
 */
class GameHallRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {
    final GameHallListFragment fragment;

    GameHallRefreshHandler(GameHallListFragment gameHallListFragment) {
        fragment = gameHallListFragment;
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout source) {
        fragment.mPresenter.loadGameHalls();
    }
}
