/*
 * Routes the update dialog's choice back to its CheckUpdateFragment: the UPDATE action downloads
 * from the fragment's downloadUrl, and any other action installs instead.
 */
package com.pelrevel.nim.module.mine.ui;

import com.pelrevel.nim.dialog.UpdateDialog;

class CheckUpdateDialogListener implements UpdateDialog.UpdateDialogCallback {
    final CheckUpdateFragment fragment;

    CheckUpdateDialogListener(CheckUpdateFragment checkUpdateFragment) {
        this.fragment = checkUpdateFragment;
    }

    @Override
    public void onAction(UpdateDialog.UpdateDialogAction action) {
        // Any action other than UPDATE, null included, falls to install().
        if (action == UpdateDialog.UpdateDialogAction.UPDATE)
            fragment.download(fragment.downloadUrl);
        else
            fragment.install();
    }
}
