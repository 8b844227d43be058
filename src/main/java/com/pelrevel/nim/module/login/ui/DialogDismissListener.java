package com.pelrevel.nim.module.login.ui;

import com.pelrevel.library.widget.dialog.BaseDialog;

class DialogDismissListener implements BaseDialog.OnDismissListener {
    final LoginFragment fragment;

    DialogDismissListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.mDialog = null;
    }
}
