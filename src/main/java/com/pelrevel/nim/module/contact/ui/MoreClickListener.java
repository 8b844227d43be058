/*
 * Sends a tap on the more button to the fragment's onViewClicked, dropping rapid repeat taps.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the more button.
 */
class MoreClickListener extends DebouncingOnClickListener {
    final SubscriptionInfoFragment_ViewBinding binding;
    final SubscriptionInfoFragment fragment;

    MoreClickListener(SubscriptionInfoFragment_ViewBinding binding, SubscriptionInfoFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a tap the debouncing base class lets through.
        fragment.onViewClicked(view);
    }
}
