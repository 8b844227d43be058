package com.pelrevel.nim.helper.unread;

import java.util.ArrayList;
import java.util.List;

/**
 * The number of unread chat messages, as last counted by the main screen.
 */
public class UnreadManager {

    private static final UnreadManager INSTANCE = new UnreadManager();
    private int unreadCount;
    /** The chat screens registered while they are shown (the team chat); nothing reads them yet. */
    private final List<Object> screens = new ArrayList<>();

    public static UnreadManager getInstance() {
        return INSTANCE;
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
    }

    public void register(Object screen) {
        screens.add(screen);
    }

    public void unregister(Object screen) {
        screens.remove(screen);
    }
}
