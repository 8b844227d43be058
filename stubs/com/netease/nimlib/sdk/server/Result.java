// Stand-in for the NIM SDK: the future that service calls hand back (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * The finished outcome of a service call: a value on success, otherwise a failure code.
 */
public final class Result<T> implements AbortableFuture<T> {

    private final int code;
    private final T value;

    private Result(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public static <T> Result<T> ok(T value) {
        return new Result<>(ResponseCode.RES_SUCCESS, value);
    }

    public static <T> Result<T> fail(int code) {
        return new Result<>(code, null);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            callback.onSuccess(value);
        } else {
            callback.onFailed(code);
        }
    }
}
