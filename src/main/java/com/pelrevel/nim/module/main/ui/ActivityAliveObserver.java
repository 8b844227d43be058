package com.pelrevel.nim.module.main.ui;

import com.common.lib.util.ActivityHelper;

class ActivityAliveObserver implements com.netease.nimlib.sdk.Observer<Void> {
    final MainFragment fragment;

    ActivityAliveObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Void aVoid) {
        if (fragment.mActivity != null && !fragment.mActivity.isFinishing()) {
            ActivityHelper.release();
        }
    }
}
