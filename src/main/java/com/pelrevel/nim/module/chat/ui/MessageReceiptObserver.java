/*
 * Ignores what the receipts say and how many arrive: any batch redraws every conversation row
 * through the fragment's notifyDataSetChanged.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.List;

/**
 * Read receipts arrived: the rows are drawn again.
 */
class MessageReceiptObserver implements Observer<List<MessageReceipt>> {

    final ConversationFragment fragment;

    MessageReceiptObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<MessageReceipt> receipts) {
        // A whole-list redraw, not a per-row update.
        fragment.notifyDataSetChanged();
    }
}
