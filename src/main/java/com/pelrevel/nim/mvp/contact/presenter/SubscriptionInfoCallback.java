/*
 * Carries the answer to SubscriptionInfoPresenter.loadInfo into SubscriptionInfoView, or toasts
 * the server's message on a refusal and a generic load-failure text on an error.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.mvp.contact.view.SubscriptionInfoView;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * Shows the loaded subscription, or the reason it could not be loaded.
 */
class SubscriptionInfoCallback extends ApiCallback<SubNumInfo> {
    final BaseFragment fragment;
    final SubscriptionInfoView view;

    SubscriptionInfoCallback(BaseFragment fragment, SubscriptionInfoView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(SubNumInfo data) {
        view.showInfo(data);
    }

    @Override
    public void onFailed(String code, String msg) {
        // Neither failure path calls the view, so whatever it showed before stays on screen.
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast("加载失败，请稍后再试");
    }
}
