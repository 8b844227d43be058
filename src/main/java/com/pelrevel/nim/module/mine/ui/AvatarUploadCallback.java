package com.pelrevel.nim.module.mine.ui;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * The uploaded avatar's address goes to the server as the user's picture; a failed upload is
 * shown.
 */
class AvatarUploadCallback extends RequestCallbackWrapper<String> {
    final ProfileFragment fragment;

    AvatarUploadCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String url, Throwable exception) {
        if (code == ResponseCode.RES_SUCCESS) {
            fragment.mPresenter.updateAvatar(url);
        } else {
            fragment.hideLoading();
            fragment.showToast("头像上传失败");
        }
    }
}
