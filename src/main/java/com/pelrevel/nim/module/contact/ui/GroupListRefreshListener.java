/*
 * Turns a swipe-to-refresh gesture into a load(true) call on the GroupListFragment's adapter.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class GroupListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final GroupListFragment fragment;

  GroupListRefreshListener(GroupListFragment target) {
    this.fragment = target;
  }

  @Override public void onRefresh() {
    fragment.adapter.load(true);
  }
}
