package com.pelrevel.nim.mvp.contact.presenter;

import com.netease.nimlib.sdk.RequestCallback;

import lib.common.core.base.BaseFragment;

/**
 * Tells the user how the friend request went; the profile's contact observer redraws the buttons.
 */
class AddFriendCallback implements RequestCallback<Void> {
    final BaseFragment fragment;

    AddFriendCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void param) {
        fragment.showToast("添加好友成功");
    }

    @Override
    public void onFailed(int code) {
        fragment.showToast("添加好友失败：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        fragment.showToast("添加好友失败");
    }
}
