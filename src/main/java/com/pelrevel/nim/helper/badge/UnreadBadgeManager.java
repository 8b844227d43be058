/*
 * Keeps one app-wide unread badge view and shows a count on it. It is hidden at zero or below and
 * capped at "99+".
 */
package com.pelrevel.nim.helper.badge;

import android.view.View;

import com.pelrevel.library.widget.MsgView;

/**
 * The unread badge on the chats tab: the count, hidden at 0, "99+" above 99.
 */
public class UnreadBadgeManager {

    private static final UnreadBadgeManager INSTANCE = new UnreadBadgeManager();
    private MsgView badge;

    public static UnreadBadgeManager getInstance() {
        return INSTANCE;
    }

    public void setBadgeView(MsgView view) {
        badge = view;
    }

    public void setCount(int count) {
        // Counts sent before a badge view is registered are dropped, not saved for later.
        if (badge == null) {
            return;
        }
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // For example, 5 shows "5", 120 shows "99+", and 0 sets the text to "0" but hides the
        // view.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
