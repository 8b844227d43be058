package com.pelrevel.nim.api.result.entity;

/**
 * Whether the user may post to the friend circle.
 */
public class SquarePermissionEntity {

    private boolean send_friend_circle;

    public boolean isSend_friend_circle() {
        return send_friend_circle;
    }
}
