package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import lib.common.core.base.BaseFragment;

/**
 * A back button: closes the screen it sits on.
 */
class PopClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    PopClickListener(BaseFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
