/*
 * Reports the result of a follow change made through SubscriptionInfoPresenter.updateFollow.
 * Success echoes the requested value to the view, while a refusal or error only toasts and leaves
 * the view's follow state as it was.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.mvp.contact.view.SubscriptionInfoView;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * A follow (1) or unfollow (0) the backend took: the view gets that value back.
 */
class FollowCallback extends ApiCallback<EmptyData> {
    final BaseFragment fragment;
    final SubscriptionInfoView view;
    /**
     * The value sent with the request, kept so that success can report which state the server
     * accepted.
     */
    final int follow;

    FollowCallback(BaseFragment fragment, SubscriptionInfoView view, int follow) {
        this.fragment = fragment;
        this.view = view;
        this.follow = follow;
    }

    @Override
    public void onSuccess(EmptyData data) {
        view.onFollowResult(follow);
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast("操作失败，请稍后再试");
    }
}
