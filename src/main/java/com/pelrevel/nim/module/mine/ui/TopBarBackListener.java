package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.library.fragmentation.SupportFragment;

/**
 * The top bar's back button on the mine screens: leaves the screen.
 */
class TopBarBackListener implements View.OnClickListener {
    final SupportFragment fragment;

    TopBarBackListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pop();
    }
}
