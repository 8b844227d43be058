/*
 * Opens a tapped subscription's info screen, reading the tapped row from the fragment's own
 * subscriptions list.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.api.result.entity.SubNumInfo;

/**
 * A tapped subscription opens its card (type 0: entering opens the detail).
 */
class SubscriptionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SubscriptionFragment fragment;

    SubscriptionItemClickListener(SubscriptionFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes fragment.subscriptions directly, so that list must hold the
        // rows in the adapter's order.
        SubNumInfo info = fragment.subscriptions.get(position);
        fragment.start(SubscriptionInfoFragment.newInstance(info.getName(), info.getId(), 0));
    }
}
