package com.pelrevel.nim.module.mine.ui.lock;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;

/**
 * The pattern lock screen: the user taps the nine dots in the order of the saved pattern, then
 * confirms; the right pattern closes the screen, a wrong one is refused and cleared. Back does not
 * leave it.
 */
public class PatternLockActivity extends BaseActivity {

    TextView mTvTip;
    final StringBuilder mInput = new StringBuilder();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_lock;
    }

    @Override
    protected void init() {
        mTvTip = findViewById(R.id.tv_lock_tip);
        GridLayout dots = findViewById(R.id.grid_dots);
        for (int i = 1; i <= 9; i++) {
            Button dot = new Button(this);
            dot.setText(String.valueOf(i));
            dot.setOnClickListener(new PatternDotClickListener(this, i));
            dots.addView(dot);
        }
        findViewById(R.id.btn_unlock).setOnClickListener(new PatternUnlockClickListener(this));
    }

    void check() {
        if (mInput.length() > 0 && mInput.toString().equals(LockTypeManager.getInstance().getPattern())) {
            finish();
        } else {
            mInput.setLength(0);
            mTvTip.setText(R.string.lock_pattern_wrong);
        }
    }

    @Override
    public void onBackPressedSupport() {
    }
}
