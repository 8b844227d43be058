package com.pelrevel.nim.module.find.ui;

import android.view.View;

/**
 * Click handler that returns from the game detail screen by popping it.
 */
class GameDetailClickListener implements View.OnClickListener {
    final GameDetailFragment fragment;

    GameDetailClickListener(GameDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
