package com.pelrevel.nim.module.main.ui;

import lib.common.core.util.ActivityStack;
import com.netease.nimlib.sdk.Observer;

class ActivityAliveObserver implements Observer<Void> {
    final MainFragment fragment;

    ActivityAliveObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Void aVoid) {
        if (fragment.mActivity != null && !fragment.mActivity.isFinishing()) {
            ActivityStack.getInstance().release();
        }
    }
}
