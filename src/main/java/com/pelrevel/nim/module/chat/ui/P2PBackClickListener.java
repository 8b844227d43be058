/*
 * The binding creates two instances, one for back and one for more.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends back (iv_back) and more (iv_more) clicks to P2PChatFragment.onViewClicked.
 */
class P2PBackClickListener extends DebouncingOnClickListener {
    final P2PChatFragment_ViewBinding binding;

    final P2PChatFragment fragment;

    P2PBackClickListener(P2PChatFragment_ViewBinding binding, P2PChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked decides by id: back pops only when the message panel did not consume it,
        // and more opens the chat detail.
        fragment.onViewClicked(view);
    }
}
