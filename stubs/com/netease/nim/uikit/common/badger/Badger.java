// Stand-in for the NIM UI kit's Badger (launcher icon badges).
package com.netease.nim.uikit.common.badger;

/**
 * Launcher icon unread badge. Launchers with badges are vendor specific; the stand-in shows none.
 */
public final class Badger {

    private Badger() {
    }

    public static void updateBadgerCount(int unreadCount) {
    }
}
