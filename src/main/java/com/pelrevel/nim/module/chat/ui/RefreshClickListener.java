package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The team tab page's floating button: reloads the page.
 */
class RefreshClickListener implements View.OnClickListener {

    final TeamSubFragment outer;

    RefreshClickListener(TeamSubFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.webManager.getUrlLoader().reload();
    }
}
