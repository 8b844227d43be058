package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The list's "new" button: opens an empty announcement editor (request REQUEST_CODE_NEW, the
 * list's create code).
 */
class AnnouncementCreateClickListener implements View.OnClickListener {
    final AnnouncementListFragment fragment;

    AnnouncementCreateClickListener(AnnouncementListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startForResult(EditAnnouncementFragment.newInstance(fragment.teamId, null), AnnouncementListFragment.REQUEST_CODE_NEW);
    }
}
