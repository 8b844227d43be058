/*
 * Keeps the conversation list in step with deletions reported by the SDK. It removes the first
 * matching row and then has the fragment sort and count again.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * A recent contact was deleted (here or by another client): its row leaves the list.
 */
class RecentDeletedObserver implements Observer<RecentContact> {

    final ConversationFragment fragment;

    RecentDeletedObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(RecentContact recent) {
        // A row matches only when both the contact id and the session type agree, so a P2P row and
        // a team row with the same id are kept apart. The loop stops after the first match. The
        // refresh below runs even when no row matched.
        for (int i = 0; i < fragment.recentContacts.size(); i++) {
            RecentContact item = fragment.recentContacts.get(i);
            if (item.getContactId().equals(recent.getContactId()) && item.getSessionType() == recent.getSessionType()) {
                fragment.recentContacts.remove(i);
                break;
            }
        }
        fragment.refreshMessages(true);
    }
}
