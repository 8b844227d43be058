package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * Observes one backend call and shows the server's refusal or the failure as a toast.
 */
public abstract class ToastCallback<T> extends ApiCallback<T> {
    final BaseFragment fragment;

    public ToastCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast(msg);
    }
}
