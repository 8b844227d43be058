/*
 * Holds the dialog it closes; a tap on the view it is set on dismisses that dialog and does
 * nothing else.
 */
package com.pelrevel.nim.module.mine.ui.mall;

import android.app.Dialog;
import android.view.View;

/**
 * OK on the order detail closes it.
 */
class OrderDetailCloseListener implements View.OnClickListener {
    final Dialog dialog;

    OrderDetailCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
