package com.pelrevel.nim.module.login.ui;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.pelrevel.nim.api.update.UpdateService;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class UpdatePermissionObserver implements Observer<Boolean> {
    final LoginFragment fragment;
    final String url;

    UpdatePermissionObserver(LoginFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull Boolean granted) {
        if (granted) {
            fragment.mUpdateReceiver = fragment.new UpdateReceiver();
            // 注册更新广播
            LocalBroadcastManager.getInstance(fragment.mActivity).registerReceiver(fragment.mUpdateReceiver, new IntentFilter("me.shenfan.UPDATE_APP"));
            UpdateService.Builder.create(url).setIsSendBroadcast(true).build(fragment.mActivity);
        } else {
            fragment.showToast("需允许读写权限，才可以更新哦～");
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
