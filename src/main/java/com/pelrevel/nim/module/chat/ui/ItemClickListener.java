package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.mine.ui.noticeAndBulletin.NoticeDetailFragment;

/**
 * A tap on the system notice opens its detail over the main screen.
 */
class ItemClickListener implements View.OnClickListener {

    final ConversationFragment fragment;

    ItemClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.systemNotice != null) {
            NoticeDetailFragment.open((MainFragment) fragment.getParentFragment(), "1", fragment.systemNotice.getId());
        }
    }
}
