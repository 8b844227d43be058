package com.pelrevel.nim.module.mine.ui.lock;

import android.view.View;

/**
 * Adds a tapped dot's number to the pattern being entered.
 */
class PatternDotClickListener implements View.OnClickListener {
    final PatternLockActivity activity;
    final int dot;

    PatternDotClickListener(PatternLockActivity activity, int dot) {
        this.activity = activity;
        this.dot = dot;
    }

    @Override
    public void onClick(View v) {
        activity.mInput.append(dot);
    }
}
