/*
 * Opens MyQrCodeFragment on click by starting it on the parent fragment; the cast throws
 * ClassCastException if that parent is not a MainFragment.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;

class MineQrCodeClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineQrCodeClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainFragment) fragment.getParentFragment()).start(MyQrCodeFragment.newInstance());
    }
}
