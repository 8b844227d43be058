package com.pelrevel.nim.module.mine.ui;

import android.view.View;


/**
 * The header's sign-in entry: asks the presenter for today's sign-in state.
 */
class MineSignClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineSignClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPresenter.requestSignInfo();
    }
}
