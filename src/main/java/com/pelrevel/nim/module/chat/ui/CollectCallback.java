/*
 * Reports a request to add a message to the favourites with a toast on the chat fragment. Success
 * shows a fixed text, and a refusal or error shows the message it gives.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The message is among the favourites (or the backend says why not).
 */
class CollectCallback extends ApiCallback<EmptyData> {

    final BaseChatFragment fragment;

    CollectCallback(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.showToast("已收藏");
    }

    @Override
    public void onFailed(String code, String msg) {
        // The code is ignored, and only the server's text reaches the user.
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast(msg);
    }
}
