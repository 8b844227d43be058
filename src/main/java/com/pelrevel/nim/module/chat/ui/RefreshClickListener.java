package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The team tab page's floating button: reloads the page.
 */
class RefreshClickListener implements View.OnClickListener {

    final TeamSubFragment fragment;

    RefreshClickListener(TeamSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.webManager.getUrlLoader().reload();
    }
}
