package com.pelrevel.nim.helper.unread;

import java.util.HashSet;
import java.util.Set;

/**
 * The number of unread chat messages, as last counted by the main screen, and the screens
 * subscribed to unread changes while they show.
 */
public class UnreadManager {

    private static final UnreadManager INSTANCE = new UnreadManager();
    private int unreadCount;
    private final Set<Object> subscribers = new HashSet<>();

    public static UnreadManager getInstance() {
        return INSTANCE;
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * A screen subscribed to unread changes (the find tab).
     */
    public interface UnreadListener {
        void onUnreadEvent(ContactEvent event);

        void onUnreadStart();

        void onUnreadStop();
    }
}
