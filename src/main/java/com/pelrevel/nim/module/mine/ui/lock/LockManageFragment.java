/*
 * Lets the user pick the app lock and stores the choice through LockTypeManager. initView wires
 * one LockManageClickListener to the back button, the three lock rows and the two pattern buttons,
 * and adds nine numbered dot buttons with their own listeners. Dot taps build mPattern through
 * addDot, and the pattern row opens the pattern panel. Each save writes the type and pattern,
 * hides the panel and refreshes the current-lock label.
 */
package com.pelrevel.nim.module.mine.ui.lock;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * Lock management: no lock, the fingerprint lock (only with a fingerprint enrolled on the device)
 * or a pattern of at least 4 of the nine dots, tapped in order. The choice is kept by
 * LockTypeManager, which puts the lock screen over the app at its next start.
 */
public class LockManageFragment extends BaseMvpFragment {

    /**
     * Indexed by LockTypeManager's type values, so NONE 0, FINGERPRINT 1 and PATTERN 2 map to
     * these labels in that order.
     */
    private static final String[] TYPE_NAMES = {"未设置", "指纹锁", "图案锁"};

    TextView mTvCurrent;
    View mLayoutPattern;
    TextView mTvPattern;
    /**
     * The dots tapped so far, by their numbers 1-9.
     */
    final StringBuilder mPattern = new StringBuilder();

    public static LockManageFragment newInstance() {
        return new LockManageFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lock_manage;
    }

    @Override
    protected void initView() {
        View root = getView();
        TopBar topBar = root.findViewById(R.id.top_bar);
        topBar.setTitle("锁屏管理");
        LockManageClickListener listener = new LockManageClickListener(this);
        topBar.addLeftBackImageButton().setOnClickListener(listener);
        mTvCurrent = root.findViewById(R.id.tv_lock_current);
        mLayoutPattern = root.findViewById(R.id.layout_pattern);
        mTvPattern = root.findViewById(R.id.tv_pattern);
        // These five views share one listener and are told apart by id in onViewClicked.
        for (int id : new int[]{R.id.tv_lock_none, R.id.tv_lock_fingerprint, R.id.tv_lock_pattern,
                R.id.btn_pattern_clear, R.id.btn_pattern_save}) {
            root.findViewById(id).setOnClickListener(listener);
        }
        GridLayout dots = root.findViewById(R.id.grid_dots);
        // The dots are created in code without ids, so their taps go through LockDotClickListener
        // rather than onViewClicked.
        for (int i = 1; i <= 9; i++) {
            Button dot = new Button(mContext);
            dot.setText(String.valueOf(i));
            dot.setOnClickListener(new LockDotClickListener(this, i));
            dots.addView(dot);
        }
        showCurrent();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_item_left_back:
                pop();
                break;
            case R.id.tv_lock_none:
                save(LockTypeManager.NONE, "");
                break;
            case R.id.tv_lock_fingerprint:
                // Makes the same check as the fingerprint lock screen: without the hardware or an
                // enrolled finger, the lock is refused rather than saved.
                FingerprintManagerCompat manager = FingerprintManagerCompat.from(mContext);
                if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
                    showToast("请先在系统设置中录入指纹");
                } else {
                    save(LockTypeManager.FINGERPRINT, "");
                }
                break;
            case R.id.tv_lock_pattern:
                mLayoutPattern.setVisibility(View.VISIBLE);
                // Opening the panel always starts from an empty pattern.
                clearPattern();
                break;
            case R.id.btn_pattern_clear:
                clearPattern();
                break;
            case R.id.btn_pattern_save:
                // Since addDot never repeats a dot, a saved pattern has 4 to 9 digits.
                if (mPattern.length() < 4) {
                    showToast("至少连接4个点");
                } else {
                    save(LockTypeManager.PATTERN, mPattern.toString());
                }
                break;
        }
    }

    void addDot(int dot) {
        // A dot already in the pattern is ignored. Each dot is one digit, so searching for its
        // number finds only that dot; taps 3, 5, 3, 7 give "357".
        if (mPattern.indexOf(String.valueOf(dot)) < 0) {
            mPattern.append(dot);
            mTvPattern.setText(mPattern);
        }
    }

    private void clearPattern() {
        mPattern.setLength(0);
        mTvPattern.setText("");
    }

    /**
     * Choosing no lock or the fingerprint lock stores an empty pattern.
     */
    private void save(int type, String pattern) {
        LockTypeManager.getInstance().save(type, pattern);
        mLayoutPattern.setVisibility(View.GONE);
        showCurrent();
        showToast("已设置：" + TYPE_NAMES[type]);
    }

    private void showCurrent() {
        mTvCurrent.setText("当前：" + TYPE_NAMES[LockTypeManager.getInstance().getType()]);
    }
}
