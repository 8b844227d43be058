package com.pelrevel.nim.module.mine.ui;

import android.app.Dialog;
import android.view.View;

/**
 * OK on the incomplete-form dialog: closes it so the user can complete the form.
 */
class ComplaintsIncompleteDialogListener implements View.OnClickListener {
    final ComplaintsFragment fragment;
    final Dialog dialog;

    ComplaintsIncompleteDialogListener(ComplaintsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
