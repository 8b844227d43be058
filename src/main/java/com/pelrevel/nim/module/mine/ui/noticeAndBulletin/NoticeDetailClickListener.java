/*
 * Forwards a click on the view it is attached to into the detail fragment's onBackClicked handler.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.view.View;

class NoticeDetailClickListener implements View.OnClickListener {

    final NoticeDetailFragment fragment;

    NoticeDetailClickListener(NoticeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackClicked();
    }
}
