package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * Back button handler for ComplaintsFragment. Each click calls pop().
 */
class ComplaintsClickListener implements View.OnClickListener {
    private final ComplaintsFragment fragment;

    ComplaintsClickListener(ComplaintsFragment complaintsFragment) {
        this.fragment = complaintsFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
