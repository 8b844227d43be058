package com.pelrevel.nim.module.contact.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: loads the list again from the first row.
 */
class SubscriptionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SubscriptionFragment fragment;

    SubscriptionRefreshListener(SubscriptionFragment target) {
        this.fragment = target;
    }

    @Override
    public void onRefresh() {
        fragment.loadedCount = 0;
        fragment.mPresenter.loadSubscriptions(0);
    }
}
