/*
 * Saves the gender picked in SelectSexFragment through that fragment's presenter.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.api.result.entity.SelectInfo;

/**
 * The gender picker's finish button: saves the ticked gender.
 */
class SelectSexFinishListener implements View.OnClickListener {
    final SelectSexFragment fragment;

    SelectSexFinishListener(SelectSexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // saveSex is called for every ticked entry. After any tap SexItemClickListener leaves
        // exactly one ticked; with none ticked, nothing is saved.
        for (SelectInfo info : fragment.sexList) {
            if (info.isSelect()) {
                fragment.mPresenter.saveSex(info.getValue());
            }
        }
    }
}
