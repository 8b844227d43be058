/*
 * Passes the tapped row's position to the selector fragment, which treats it as the chosen member.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped member is the pick.
 */
class AitMemberClickListener implements AdapterView.OnItemClickListener {
    final AitContactSelectorFragment fragment;

    AitMemberClickListener(AitContactSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position equals the index in the fragment's accounts list, because both were
        // filled together.
        fragment.select(position);
    }
}
