package com.pelrevel.nim.module.login.ui;

import com.pelrevel.nim.api.result.entity.LoginEntity;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The backend's answer to a login, an SMS login or a registration: an accepted login goes on to
 * the IM sign-in, a registration to the nickname; a refusal shows the backend's message.
 */
class LoginResultCallback extends ApiCallback<LoginEntity> {
    final LoginFragment fragment;
    final boolean register;

    LoginResultCallback(LoginFragment fragment, boolean register) {
        this.fragment = fragment;
        this.register = register;
    }

    @Override
    public void onSuccess(LoginEntity data) {
        if (register) {
            fragment.hideLoading();
            fragment.onRegistered(data);
        } else {
            fragment.loginIm(data);
        }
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
