/*
 * Runs the IM revoke only after the backend accepts the recall request. Otherwise the message text
 * is shown.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The backend recalled the message: it leaves the IM history (and the list); a refusal is shown.
 */
class RevokeCallback extends ApiCallback<EmptyData> {

    final BaseChatFragment fragment;
    final IMMessage message;

    RevokeCallback(BaseChatFragment fragment, IMMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onSuccess(EmptyData data) {
        // Revoking in the SDK is done only on backend success, so a refused request leaves the
        // message in place.
        NIMClient.getService(MsgService.class).revokeMessage(message);
    }

    @Override
    public void onFailed(String code, String msg) {
        // A failure code and a transport error both show the returned text. The message stays in
        // the history.
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast(msg);
    }
}
