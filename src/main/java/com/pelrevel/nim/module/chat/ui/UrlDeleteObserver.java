package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * A row of the team list was deleted on the server: the list loads again.
 */
class UrlDeleteObserver extends ApiCallback<EmptyData> {
    final TeamDedicatedCustomerFragment fragment;

    UrlDeleteObserver(TeamDedicatedCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.showToast("删除成功");
        fragment.onSupportVisible();
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
    }
}
