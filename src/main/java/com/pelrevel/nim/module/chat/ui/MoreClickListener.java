/*
 * One of three debounced handlers TeamChatFragment's view binding creates, with
 * NoticeCloseClickListener and OpenCustomerClickListener; all call one onViewClicked.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends more (iv_more) clicks to TeamChatFragment.onViewClicked.
 */
class MoreClickListener extends DebouncingOnClickListener {
    final TeamChatFragment_ViewBinding binding;

    final TeamChatFragment fragment;

    MoreClickListener(TeamChatFragment_ViewBinding binding, TeamChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment picks the action from this view.
        fragment.onViewClicked(view);
    }
}
