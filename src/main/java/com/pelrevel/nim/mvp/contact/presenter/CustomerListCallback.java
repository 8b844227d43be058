/*
 * Receives the invited-customers answer for CustomerListPresenter and forwards the list to
 * CustomerListView. When the call is refused or fails, it toasts the server's message or a generic
 * load-failure text.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.mvp.contact.view.CustomerListView;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import lib.common.core.base.BaseFragment;

/**
 * Shows the loaded customers; a failure shows an empty list and the reason.
 */
class CustomerListCallback extends ApiCallback<List<UserInfo>> {
    final BaseFragment fragment;
    final CustomerListView view;

    CustomerListCallback(BaseFragment fragment, CustomerListView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(List<UserInfo> data) {
        view.showCustomers(data);
    }

    @Override
    public void onFailed(String code, String msg) {
        // Both failure paths call showCustomers(null), so the view must accept null as well as a
        // list.
        view.showCustomers(null);
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        view.showCustomers(null);
        fragment.showToast("加载失败，请稍后再试");
    }
}
