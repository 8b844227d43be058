package com.pelrevel.nim.module.mine.ui;

import android.view.View;


/**
 * Click handler that asks the fragment's presenter to refresh.
 */
class MinePresenterClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MinePresenterClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPresenter.refresh();
    }
}
