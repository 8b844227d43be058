package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * The answer to one profile change (updateUserInfo): hides the loading dialog, runs the done step
 * on success, or shows why the server refused.
 */
class UserUpdateCallback extends ApiCallback<EmptyData> {
    final BaseFragment fragment;
    final Runnable done;

    UserUpdateCallback(BaseFragment fragment, Runnable done) {
        this.fragment = fragment;
        this.done = done;
    }

    @Override
    public void onStart() {
        fragment.showLoading();
    }

    @Override
    public void onSuccess(EmptyData data) {
        done.run();
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onFinish() {
        fragment.hideLoading();
    }
}
