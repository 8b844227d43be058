package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.mvp.mine.presenter.MinePresenter;

/**
 * Click handler that asks the fragment's presenter to refresh. The presenter must be a
 * MinePresenter, or the cast throws.
 */
class MinePresenterClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MinePresenterClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MinePresenter) fragment.mPresenter).refresh();
    }
}
