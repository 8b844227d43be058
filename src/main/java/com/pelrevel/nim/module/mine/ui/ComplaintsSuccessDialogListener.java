package com.pelrevel.nim.module.mine.ui;

import android.app.Dialog;
import android.view.View;

/**
 * OK on the sent dialog: closes it and leaves the form.
 */
class ComplaintsSuccessDialogListener implements View.OnClickListener {
    final ComplaintsFragment fragment;
    final Dialog dialog;

    ComplaintsSuccessDialogListener(ComplaintsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.pop();
    }
}
