/*
 * Each of the nine dot buttons gets its own instance holding its number 1-9, which a tap passes to
 * LockManageFragment.addDot.
 */
package com.pelrevel.nim.module.mine.ui.lock;

import android.view.View;

/**
 * A tapped dot of the pattern being set.
 */
class LockDotClickListener implements View.OnClickListener {
    final LockManageFragment fragment;
    final int dot;

    LockDotClickListener(LockManageFragment fragment, int dot) {
        this.fragment = fragment;
        this.dot = dot;
    }

    @Override
    public void onClick(View v) {
        fragment.addDot(dot);
    }
}
