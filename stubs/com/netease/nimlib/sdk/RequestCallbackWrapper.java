// Stand-in for the NIM SDK class com.netease.nimlib.sdk.RequestCallbackWrapper.
package com.netease.nimlib.sdk;

/**
 * Folds the three outcomes into one: code ResponseCode.RES_SUCCESS with the result, the failure
 * code, or ResponseCode.RES_EXCEPTION with the exception.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
