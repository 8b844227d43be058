/*
 * Text-only tab entry whose title is read from the fragment's tabTitles at a fixed index.
 */
package com.pelrevel.nim.module.find.ui;

import com.flyco.tablayout.listener.CustomTabEntity;

class FriendCircleTabEntity implements CustomTabEntity {

    final FriendCircleFragment fragment;
    final int index;

    FriendCircleTabEntity(FriendCircleFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public String getTabTitle() {
        // Read on each call, so index must stay within tabTitles.
        return fragment.tabTitles[index];
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is returned for both icon states.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

}
