package com.pelrevel.nim.module.contact.ui;

/**
 * A reload asked for and not yet run: pending when any request asked for a full reload.
 */
class ContactReloadFlag {
    private boolean scheduled;
    private boolean pending;

    /** Records a request; true when no reload is scheduled yet, so the caller schedules one. */
    boolean request(boolean reload) {
        pending |= reload;
        boolean first = !scheduled;
        scheduled = true;
        return first;
    }

    boolean isPending() {
        return pending;
    }

    void reset() {
        scheduled = false;
        pending = false;
    }
}
