package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * Back button handler for HelpDetailFragment. Every click just calls pop().
 */
class HelpDetailClickListener implements View.OnClickListener {
    final HelpDetailFragment fragment;

    HelpDetailClickListener(HelpDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
