package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * A tap on the list header's search entry opens the search over the main screen.
 */
class HeaderSearchClickListener implements View.OnClickListener {

    final ConversationFragment fragment;

    HeaderSearchClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainFragment) fragment.getParentFragment()).start(SearchFragment.newInstance());
    }
}
