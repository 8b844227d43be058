package com.pelrevel.nim.module.mine.ui;

import com.pelrevel.nim.dialog.SignDialog;

/**
 * The sign dialog's buttons: sign signs in through the presenter. Either button lets the next tap
 * on the sign entry open a new dialog.
 */
class SignDialogListener implements SignDialog.SignListener {
    final MineFragment fragment;

    SignDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSign() {
        fragment.mSignDialog = null;
        fragment.mPresenter.signIn();
    }

    @Override
    public void onClose() {
        fragment.mSignDialog = null;
    }
}
