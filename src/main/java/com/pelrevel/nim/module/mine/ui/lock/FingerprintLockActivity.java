package com.pelrevel.nim.module.mine.ui.lock;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;

/**
 * The fingerprint lock screen: a recognised finger closes it; an unknown finger or a device
 * without an enrolled fingerprint shows why it stays. Back does not leave it.
 */
public class FingerprintLockActivity extends BaseActivity {

    TextView mTvTip;
    final CancellationSignal mCancel = new CancellationSignal();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint_lock;
    }

    @Override
    protected void init() {
        mTvTip = findViewById(R.id.tv_lock_tip);
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(this);
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            mTvTip.setText(R.string.lock_fingerprint_none);
            return;
        }
        manager.authenticate(null, 0, mCancel, new FingerprintUnlockCallback(this), null);
    }

    @Override
    protected void onDestroy() {
        mCancel.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
    }
}
