/*
 * Receives one page of followed subscriptions for SubscriptionPresenter, captures the server-side
 * total from the list result and passes both to the view. A refused or failed call ends the view's
 * refresh and shows a toast.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.mvp.contact.view.SubscriptionView;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import lib.common.core.base.BaseFragment;

/**
 * Hands a page and the list's total to the view; a failure ends the refresh with a toast.
 */
class SubscriptionListCallback extends ApiCallback<List<SubNumInfo>> {
    final BaseFragment fragment;
    final SubscriptionView view;
    /**
     * Filled in onNext from the ApiListResult and read in onSuccess; each instance serves a single
     * request.
     */
    private int total;

    SubscriptionListCallback(BaseFragment fragment, SubscriptionView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onNext(ApiResult<List<SubNumInfo>> result) {
        // Stored before the result is handed to super.onNext, so it is already in place for
        // onSuccess.
        total = ((ApiListResult<SubNumInfo>) result).getTotal();
        super.onNext(result);
    }

    @Override
    public void onSuccess(List<SubNumInfo> data) {
        view.showSubscriptions(data, total);
    }

    @Override
    public void onFailed(String code, String msg) {
        view.onRefreshDone();
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        view.onRefreshDone();
        fragment.showToast("加载失败，请稍后再试");
    }
}
