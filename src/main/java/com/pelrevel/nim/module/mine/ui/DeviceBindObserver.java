package com.pelrevel.nim.module.mine.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The answer to a bind / unbind: done goes back to the settings, which reload the state.
 */
class DeviceBindObserver extends ApiCallback<EmptyData> {
    final DeviceStatusFragment fragment;

    DeviceBindObserver(DeviceStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.showToast(fragment.type == 0 ? "绑定成功" : "已解除绑定");
        fragment.pop();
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
