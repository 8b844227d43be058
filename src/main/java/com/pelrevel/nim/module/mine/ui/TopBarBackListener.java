package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.library.fragmentation.SupportFragment;

/**
 * The top bar's back button on the mine and team screens: leaves the screen.
 */
public class TopBarBackListener implements View.OnClickListener {
    final SupportFragment fragment;

    public TopBarBackListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pop();
    }
}
