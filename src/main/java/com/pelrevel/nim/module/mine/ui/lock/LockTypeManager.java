package com.pelrevel.nim.module.mine.ui.lock;

import android.content.Intent;

import com.pelrevel.nim.App;

import lib.common.core.util.SpUtils;

/**
 * The app lock chosen in lock management (SP LOCK_TYPE: none, fingerprint or pattern; the pattern
 * in LOCK_PATTERN). load() puts the chosen lock screen over the app.
 */
public class LockTypeManager {

    public static final int NONE = 0;
    public static final int FINGERPRINT = 1;
    public static final int PATTERN = 2;

    private static final LockTypeManager INSTANCE = new LockTypeManager();

    public static LockTypeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the lock screen of the chosen lock; nothing when no lock is set.
     */
    public void load() {
        int type = getType();
        Class<?> screen = type == FINGERPRINT ? FingerprintLockActivity.class
                : type == PATTERN ? PatternLockActivity.class : null;
        if (screen != null) {
            App.getContext().startActivity(new Intent(App.getContext(), screen)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public int getType() {
        return (Integer) SpUtils.get(App.getContext(), "LOCK_TYPE", NONE);
    }

    /**
     * Chooses the lock (lock management); pattern is the unlocking pattern for PATTERN, else "".
     */
    public void save(int type, String pattern) {
        SpUtils.put(App.getContext(), "LOCK_TYPE", type);
        SpUtils.put(App.getContext(), "LOCK_PATTERN", pattern);
    }

    /**
     * The pattern that unlocks: the dots' numbers 1-9 in drawing order.
     */
    public String getPattern() {
        return (String) SpUtils.get(App.getContext(), "LOCK_PATTERN", "");
    }
}
