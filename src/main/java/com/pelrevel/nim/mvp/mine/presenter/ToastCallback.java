package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * An answer of the mall screens' calls: a refusal or a failed call is shown as a toast; the
 * subclass says what an answer does.
 */
abstract class ToastCallback<T> extends ApiCallback<T> {
    final BaseFragment fragment;

    ToastCallback(BaseFragment fragment) {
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
