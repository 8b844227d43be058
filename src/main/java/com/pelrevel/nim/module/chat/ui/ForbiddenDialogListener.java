package com.pelrevel.nim.module.chat.ui;

import android.content.Intent;
import android.view.View;

import com.pelrevel.nim.module.main.ui.MainActivity;

/**
 * OK on the frozen-account notice: the session is already ended, so the app starts again from its start (login).
 */
class ForbiddenDialogListener implements View.OnClickListener {

    final ConversationFragment fragment;

    ForbiddenDialogListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mActivity.startActivity(new Intent(fragment.mActivity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        fragment.mActivity.finish();
    }
}
