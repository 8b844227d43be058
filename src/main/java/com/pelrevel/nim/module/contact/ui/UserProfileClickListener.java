package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the alias row and the add, delete and chat buttons.
 */
class UserProfileClickListener extends DebouncingOnClickListener {
    final UserProfileFragment fragment;

    UserProfileClickListener(UserProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
