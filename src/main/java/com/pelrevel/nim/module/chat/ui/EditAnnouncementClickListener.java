/*
 * Saves the announcement through the fragment whenever the bound view is clicked; the clicked view
 * itself is not used.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

class EditAnnouncementClickListener implements View.OnClickListener {
    final EditAnnouncementFragment fragment;

    EditAnnouncementClickListener(EditAnnouncementFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
       fragment.saveAnnouncement();
    }
}
