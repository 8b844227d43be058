// Stand-in for the NIM UI kit's internal bridge from SDK callbacks to SimpleCallback.
package com.netease.nim.uikit.api.model;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * Hands an SDK request's outcome to a SimpleCallback: success with code 200, failure with the
 * SDK code, an exception with code -1.
 */
public class CallbackRelay<T> implements RequestCallback<T> {

    private final SimpleCallback<T> callback;

    public CallbackRelay(SimpleCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        callback.onResult(true, result, ResponseCode.RES_SUCCESS);
    }

    @Override
    public void onFailed(int code) {
        callback.onResult(false, null, code);
    }

    @Override
    public void onException(Throwable exception) {
        callback.onResult(false, null, -1);
    }
}
