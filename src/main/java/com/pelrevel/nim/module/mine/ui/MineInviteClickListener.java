package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * Opens the invite screen from the mine tab's header, on the main screen's stack.
 */
class MineInviteClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineInviteClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainFragment) fragment.getParentFragment()).start(InviteFragment.newInstance());
    }
}
