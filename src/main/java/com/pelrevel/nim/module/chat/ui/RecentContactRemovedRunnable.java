package com.pelrevel.nim.module.chat.ui;

/**
 * After a row is deleted: the list is sorted and counted again (unread total, badge).
 */
class RecentContactRemovedRunnable implements Runnable {

    final RecentContactItemListener listener;

    RecentContactRemovedRunnable(RecentContactItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshMessages(true);
    }
}
