/*
 * Colours an AlertDialog's positive and negative buttons blue when it appears. getButton only
 * returns those buttons once the dialog exists on screen, which is why the work waits for onShow.
 */
package com.pelrevel.nim.module.find.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

class DialogColorListener implements DialogInterface.OnShowListener {
    final ArticleReleaseFragment fragment;
    final AlertDialog dialog;

    DialogColorListener(ArticleReleaseFragment articleReleaseFragment, AlertDialog dialog) {
        this.fragment = articleReleaseFragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }
}
