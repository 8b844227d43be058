/*
 * The pin bit decides first; time decides only when both are pinned or both are unpinned, and the
 * larger time comes first.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Comparator;

/**
 * Pinned conversations (tag bit ConversationFragment.DEFAULT_ID) first, then the newest first.
 */
class RecentContactComparator implements Comparator<RecentContact> {

    @Override
    public int compare(RecentContact a, RecentContact b) {
        boolean pinnedA = (a.getTag() & ConversationFragment.DEFAULT_ID) != 0;
        boolean pinnedB = (b.getTag() & ConversationFragment.DEFAULT_ID) != 0;
        if (pinnedA != pinnedB) {
            return pinnedA ? -1 : 1;
        }
        // With both unpinned at times 100 and 200, Long.compare(200, 100) is 1, so the newer b
        // sorts first.
        return Long.compare(b.getTime(), a.getTime());
    }
}
