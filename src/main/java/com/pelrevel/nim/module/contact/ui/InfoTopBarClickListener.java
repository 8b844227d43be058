/*
 * Closes the subscription card when its back button is tapped.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

/**
 * The subscription card's back button.
 */
class InfoTopBarClickListener implements View.OnClickListener {
    final SubscriptionInfoFragment fragment;

    InfoTopBarClickListener(SubscriptionInfoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
