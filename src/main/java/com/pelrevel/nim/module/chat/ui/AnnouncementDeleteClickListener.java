package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The detail's "delete" button: deletes the announcement on the server.
 */
class AnnouncementDeleteClickListener implements View.OnClickListener {
    final AnnouncementDetailFragment fragment;

    AnnouncementDeleteClickListener(AnnouncementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPresenter.deleteAnnouncement(fragment.announcement.getId());
    }
}
