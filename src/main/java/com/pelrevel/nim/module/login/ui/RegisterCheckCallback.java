package com.pelrevel.nim.module.login.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The check before registering (phone free, SMS code, invitation code): passed, it registers.
 */
class RegisterCheckCallback extends ApiCallback<EmptyData> {
    final LoginFragment fragment;

    RegisterCheckCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.register();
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
