/*
 * Calls the fragment's finish, which checks the period before handing the result back to the
 * settings screen.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * The do-not-disturb screen's finish button.
 */
class NoDisturbFinishListener implements View.OnClickListener {
    final NoDisturbFragment fragment;

    NoDisturbFinishListener(NoDisturbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.finish();
    }
}
