package com.pelrevel.nim.api.result.entity;

/**
 * The number of unread friend-circle posts since a given time.
 */
public class CircleUnreadCountEntity {

    private int noReadCount;

    public int getNoReadCount() {
        return noReadCount;
    }
}
