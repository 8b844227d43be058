package com.pelrevel.nim.module.chat.ui;

/**
 * Draws one conversation row again; index is the data index, the header rows come before it.
 */
class ViewHolderRefresher implements Runnable {

    final ConversationFragment fragment;
    final int index;

    ViewHolderRefresher(ConversationFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        fragment.conversationAdapter.notifyItemChanged(index + fragment.conversationAdapter.getHeaderLayoutCount());
    }
}
