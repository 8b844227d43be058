package com.pelrevel.nim.api.result.entity;

/**
 * The number of unread notices.
 */
public class UnreadInfo {

    private int count;

    public int getCount() {
        return count;
    }
}
