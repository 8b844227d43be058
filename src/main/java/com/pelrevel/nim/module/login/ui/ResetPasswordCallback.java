package com.pelrevel.nim.module.login.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * A reset password returns to the password login with the phone kept.
 */
class ResetPasswordCallback extends ApiCallback<EmptyData> {
    final LoginFragment fragment;

    ResetPasswordCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.hideLoading();
        fragment.showToast("密码已重置，请登录");
        fragment.mEtPwd.setText("");
        fragment.showMode(LoginFragment.MODE_PWD);
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.hideLoading();
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.hideLoading();
        fragment.showToast("网络异常，请稍后再试");
    }
}
