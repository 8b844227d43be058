/*
 * Back-button click handler that pops the game hall list fragment it was created for.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

class GameHallBackClickListener implements View.OnClickListener {
    final GameHallListFragment fragment;

    GameHallBackClickListener(GameHallListFragment gameHallListFragment) {
        this.fragment = gameHallListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.pop();
    }
}
