/*
 * Reports how a friend delete went in a toast; the buttons are redrawn elsewhere.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * Tells how the delete went; the contact observer redraws the buttons.
 */
class DeleteFriendCallback implements RequestCallback<Void> {
    final UserProfileFragment fragment;

    DeleteFriendCallback(UserProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void onSuccess(Void param) {
        fragment.showToast("删除成功");
    }

    @Override
    public void onFailed(int code) {
        // The IM server's failure code is put after the message.
        fragment.showToast("删除失败：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        fragment.showToast("删除失败");
    }
}
