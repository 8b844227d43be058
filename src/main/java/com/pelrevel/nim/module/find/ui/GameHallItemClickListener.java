package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Opens the game page for the clicked hall, using its type and name.
 */
class GameHallItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GameHallListFragment fragment;

    GameHallItemClickListener(GameHallListFragment gameHallListFragment) {
        fragment = gameHallListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores clicks while the list is empty. The position must follow the order of gameHalls.
        if (fragment.gameHalls != null && fragment.gameHalls.size() > 0) {
            fragment.start(EntertainmentGameFragment.newInstance(fragment.gameHalls.get(position).getGameType(), fragment.gameHalls.get(position).getGameName()));
        }
    }
}
