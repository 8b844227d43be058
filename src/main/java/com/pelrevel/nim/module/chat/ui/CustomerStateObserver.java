package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * A customer's enable switch was saved: the screen notes the change. A refusal shows the server's text and reloads the list.
 */
class CustomerStateObserver extends ApiCallback<EmptyData> {
    final TeamDedicatedCustomerFragment fragment;

    CustomerStateObserver(TeamDedicatedCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.changed = true;
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.changed = false;
        fragment.showToast(msg);
        fragment.onSupportVisible();
    }

    @Override
    public void onError(String msg) {
        fragment.changed = false;
    }
}
