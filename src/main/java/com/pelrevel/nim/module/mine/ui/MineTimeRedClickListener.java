/*
 * Handles taps on the timed red packet entry: while mRedPacketHidden is set, it asks the fragment
 * to request the red packet state again, and otherwise it opens TimeRedFragment.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;

class MineTimeRedClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineTimeRedClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mRedPacketHidden) {
            fragment.requestRedPacketState();
        } else {
            ((MainFragment) fragment.getParentFragment()).start(TimeRedFragment.newInstance());
        }
    }
}
