package com.pelrevel.nim.widget;

import android.view.View;

/**
 * Closes the announcement pop-up and tells its listener.
 */
class AnnouncementCloseListener implements View.OnClickListener {
    final AnnouncementSender sender;

    AnnouncementCloseListener(AnnouncementSender sender) {
        this.sender = sender;
    }

    @Override
    public void onClick(View view) {
        sender.dismiss();
        if (sender.listener != null) {
            sender.listener.onClose();
        }
    }
}
