package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * Back-arrow handler. Navigation is left entirely to the fragment's pop().
 */
class HelpCenterBackListener implements View.OnClickListener {
    final HelpCenterFragment fragment;

    HelpCenterBackListener(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.pop();
    }
}
