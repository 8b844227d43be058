/*
 * Made by TeamChatFragment's view binding; this handler, MoreClickListener and
 * OpenCustomerClickListener all end in one onViewClicked.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends notice close (iv_notice_close) clicks to TeamChatFragment.onViewClicked.
 */
class NoticeCloseClickListener extends DebouncingOnClickListener {
    final TeamChatFragment_ViewBinding binding;

    final TeamChatFragment fragment;

    NoticeCloseClickListener(TeamChatFragment_ViewBinding binding, TeamChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The tapped view decides which action the fragment takes.
        fragment.onViewClicked(view);
    }
}
