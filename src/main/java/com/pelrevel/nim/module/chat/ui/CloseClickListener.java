package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The close icon hides the tip bar over the list.
 */
class CloseClickListener implements View.OnClickListener {

    final ConversationFragment fragment;

    CloseClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.topLayout.setVisibility(View.GONE);
    }
}
