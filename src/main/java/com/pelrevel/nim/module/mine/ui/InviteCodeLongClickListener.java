/*
 * On a long press, copies the invite code shown in InviteFragment to the system clipboard and
 * shows a toast that confirms the copy.
 */
package com.pelrevel.nim.module.mine.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class InviteCodeLongClickListener implements View.OnLongClickListener {

    final InviteFragment fragment;

    InviteCodeLongClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager myClipboard = (ClipboardManager) fragment.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setText(fragment.mTvInviteCode.getText().toString());
        fragment.showToast("复制成功");
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
