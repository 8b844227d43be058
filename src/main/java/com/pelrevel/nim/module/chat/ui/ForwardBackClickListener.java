package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The forward list's back button closes it without forwarding.
 */
class ForwardBackClickListener implements View.OnClickListener {

    final ForwardFragment fragment;

    ForwardBackClickListener(ForwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
