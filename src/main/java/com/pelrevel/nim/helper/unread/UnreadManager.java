package com.pelrevel.nim.helper.unread;

/**
 * The number of unread chat messages, as last counted by the main screen.
 */
public class UnreadManager {

    private static final UnreadManager INSTANCE = new UnreadManager();
    private int unreadCount;

    public static UnreadManager getInstance() {
        return INSTANCE;
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
    }
}
