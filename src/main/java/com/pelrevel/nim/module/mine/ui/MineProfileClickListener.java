/*
 * Opens ProfileFragment on click by starting it on the parent fragment; the cast throws
 * ClassCastException if that parent is not a MainFragment.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;

class MineProfileClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineProfileClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainFragment) fragment.getParentFragment()).start(ProfileFragment.newInstance());
    }
}
