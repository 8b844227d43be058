package com.pelrevel.nim.module.find.ui;

import android.view.View;

/**
 * Closes the game page by popping its fragment.
 */
class EntertainmentClickListener implements View.OnClickListener {
    final EntertainmentGameFragment fragment;

    EntertainmentClickListener(EntertainmentGameFragment entertainmentGameFragment) {
        fragment = entertainmentGameFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
