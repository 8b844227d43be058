/*
 * Handles the announcement dialog's close button, reading the dialog's package-visible listener
 * field.
 */
package com.pelrevel.nim.widget;

import android.view.View;

/**
 * Closes the announcement pop-up and tells its listener.
 */
class AnnouncementCloseListener implements View.OnClickListener {
    final AnnouncementDialog dialog;

    AnnouncementCloseListener(AnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the listener runs with the pop-up already closed; with a null
        // listener the click only closes it.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onClose();
        }
    }
}
