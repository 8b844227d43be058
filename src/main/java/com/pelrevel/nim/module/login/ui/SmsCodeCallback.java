package com.pelrevel.nim.module.login.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * Says whether the SMS code went out.
 */
class SmsCodeCallback extends ApiCallback<EmptyData> {
    final LoginFragment fragment;

    SmsCodeCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.showToast("验证码已发送");
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast("网络异常，请稍后再试");
    }
}
