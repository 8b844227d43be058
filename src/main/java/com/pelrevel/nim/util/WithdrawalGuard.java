package com.pelrevel.nim.util;

import android.os.SystemClock;

/**
 * Tells a second tap on the withdrawal button within a second from the first.
 */
public class WithdrawalGuard {
    private static final WithdrawalGuard INSTANCE = new WithdrawalGuard();
    private long lastClick = -1000;

    public static WithdrawalGuard getInstance() {
        return INSTANCE;
    }

    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 1000;
        lastClick = now;
        return fast;
    }
}
