/*
 * Handles the packet detail request. A success hands the RedPacketInfo to showDetail, and a
 * backend failure or a network error shows its message as a toast.
 */
package com.pelrevel.nim.module.chat.ui.red;

import com.pelrevel.nim.api.result.entity.RedPacketInfo;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * Shows the packet's detail, or the backend's reason there is none.
 */
class RedPacketDetailCallback extends ApiCallback<RedPacketInfo> {

    final RedPacketDetailFragment fragment;

    RedPacketDetailCallback(RedPacketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RedPacketInfo data) {
        fragment.showDetail(data);
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        // Unlike onFailed there is no code; the error text is shown as it comes.
        fragment.showToast(msg);
    }
}
