/*
 * Receives FingerprintManagerCompat's authentication results for FingerprintLockActivity and
 * either finishes it or updates its tip text.
 */
package com.pelrevel.nim.module.mine.ui.lock;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.pelrevel.nim.jdwl.R;

/**
 * A recognised finger closes the lock screen; a rejected one says so.
 */
class FingerprintUnlockCallback extends FingerprintManagerCompat.AuthenticationCallback {
    final FingerprintLockActivity activity;

    FingerprintUnlockCallback(FingerprintLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        activity.finish();
    }

    @Override
    public void onAuthenticationFailed() {
        // The activity stays open after a rejected finger, so the user can try again while
        // authentication goes on.
        activity.mTvTip.setText(R.string.lock_fingerprint_failed);
    }
}
