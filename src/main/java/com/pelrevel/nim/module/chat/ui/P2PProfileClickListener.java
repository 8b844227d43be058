package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The chat detail's rows (history, media, clear) and its back button.
 */
class P2PProfileClickListener implements View.OnClickListener {

    final P2PProfileDetailFragment fragment;

    P2PProfileClickListener(P2PProfileDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRowClicked(view.getId());
    }
}
