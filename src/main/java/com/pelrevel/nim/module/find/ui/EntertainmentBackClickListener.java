/*
 * No debouncing here, unlike the Butter Knife listeners. Every click on whatever view this is set
 * on pops EntertainmentGameFragment at once, so quick repeated taps each reach pop.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

/**
 * Closes the game page by popping its fragment.
 */
class EntertainmentBackClickListener implements View.OnClickListener {
    final EntertainmentGameFragment fragment;

    EntertainmentBackClickListener(EntertainmentGameFragment entertainmentGameFragment) {
        fragment = entertainmentGameFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
