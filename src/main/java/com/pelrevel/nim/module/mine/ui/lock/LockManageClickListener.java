package com.pelrevel.nim.module.mine.ui.lock;

import android.view.View;

/**
 * Sends the lock management page's clicks (back, the three lock rows, clear and save) to it.
 */
class LockManageClickListener implements View.OnClickListener {
    final LockManageFragment fragment;

    LockManageClickListener(LockManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onViewClicked(v);
    }
}
