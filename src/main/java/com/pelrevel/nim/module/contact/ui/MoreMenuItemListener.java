/*
 * Acts on the more menu's three rows by position: share, unfollow or complain.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pelrevel.nim.module.mine.ui.ComplaintsFragment;

/**
 * The more menu: 0 shares the subscription with a friend, 1 unfollows it, 2 complains about it.
 */
class MoreMenuItemListener implements AdapterView.OnItemClickListener {
    final SubscriptionInfoFragment fragment;

    MoreMenuItemListener(SubscriptionInfoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            fragment.forwardInfo();
        } else if (position == 1) {
            // Unfollowing goes through the fragment's operation call with 0.
            fragment.doOperation(0);
        } else {
            // Any position past 1 opens the complaint screen with the subscription's ID.
            fragment.start(ComplaintsFragment.newInstance(fragment.info.getId(), "4"));
        }
    }
}
