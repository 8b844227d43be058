/*
 * Dialog button handler that closes the dialog and then pops ArticleReleaseFragment, whichever
 * button was pressed.
 */
package com.pelrevel.nim.module.find.ui;

import android.content.DialogInterface;

class ArticleReleaseDismissListener implements DialogInterface.OnClickListener {
    final ArticleReleaseFragment fragment;

    ArticleReleaseDismissListener(ArticleReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.pop();
    }
}
