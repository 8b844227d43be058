/*
 * Leaves the cloud-history screen by popping its fragment.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * Back from the cloud history.
 */
class RoamingBackClickListener implements View.OnClickListener {

    final RoamingHistoryFragment fragment;

    RoamingBackClickListener(RoamingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
