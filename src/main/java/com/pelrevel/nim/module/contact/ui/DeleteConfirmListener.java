package com.pelrevel.nim.module.contact.ui;

import android.view.View;

/**
 * The delete dialog's confirm button: ends the friendship.
 */
class DeleteConfirmListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    DeleteConfirmListener(UserProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        fragment.deleteFriend();
    }
}
