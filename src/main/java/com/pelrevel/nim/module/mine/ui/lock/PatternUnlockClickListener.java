/*
 * Sends the confirm button's tap to PatternLockActivity.check, which compares the entered dots
 * with the saved pattern.
 */
package com.pelrevel.nim.module.mine.ui.lock;

import android.view.View;

/**
 * Checks the entered pattern.
 */
class PatternUnlockClickListener implements View.OnClickListener {
    final PatternLockActivity activity;

    PatternUnlockClickListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.check();
    }
}
