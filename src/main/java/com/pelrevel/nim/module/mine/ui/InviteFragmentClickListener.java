package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * Back navigation for InviteFragment. Every click calls pop().
 */
class InviteFragmentClickListener implements View.OnClickListener {

    final InviteFragment fragment;

    InviteFragmentClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
