/*
 * Forwards a swipe-to-refresh gesture on CustomerListFragment to its presenter's refresh, and does
 * nothing while no presenter exists.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class CustomerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CustomerListFragment fragment;

    CustomerRefreshListener(CustomerListFragment target) {
        fragment = target;
    }

    @Override
    public void onRefresh() {
        if (fragment.mPresenter != null) {
            fragment.mPresenter.refresh();
        }
    }
}
