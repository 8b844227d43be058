package com.pelrevel.nim.module.contact.ui;

import android.database.DataSetObserver;

/**
 * Ends the pull-to-refresh spinner once the team list has loaded.
 */
class GroupListLoadObserver extends DataSetObserver {
    final GroupListFragment fragment;

    GroupListLoadObserver(GroupListFragment target) {
        this.fragment = target;
    }

    @Override
    public void onChanged() {
        fragment.mSwipeLayout.setRefreshing(false);
    }
}
