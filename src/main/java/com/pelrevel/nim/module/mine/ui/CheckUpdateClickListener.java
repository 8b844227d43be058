package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * Back button handler for CheckUpdateFragment. Each click calls pop().
 */
class CheckUpdateClickListener implements View.OnClickListener {
    final CheckUpdateFragment fragment;

    CheckUpdateClickListener(CheckUpdateFragment checkUpdateFragment) {
        this.fragment = checkUpdateFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
