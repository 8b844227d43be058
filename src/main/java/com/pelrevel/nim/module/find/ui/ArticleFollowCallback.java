package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The answer to following a subscription account from an article page, shown as a toast.
 */
class ArticleFollowCallback extends ApiCallback<EmptyData> {
    final ArticleDetailFragment fragment;
    final String name;

    ArticleFollowCallback(ArticleDetailFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.showToast("已关注" + name);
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
