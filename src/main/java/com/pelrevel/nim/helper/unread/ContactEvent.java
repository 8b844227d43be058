package com.pelrevel.nim.helper.unread;

/**
 * An unread change told to UnreadManager's listeners; id names what changed.
 */
public class ContactEvent {

    private int id;

    public int getId() {
        return id;
    }
}
