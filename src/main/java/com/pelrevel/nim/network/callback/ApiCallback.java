package com.pelrevel.nim.network.callback;

import com.pelrevel.nim.api.result.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes one backend call: onStart when subscribed, then onSuccess(data) for returnCode "0000",
 * onFailed(code, msg) for any other code, or onError(message) when the call itself fails (network,
 * bad body); dismissLoading and onFinish close every call.
 */
public abstract class ApiCallback<T> implements Observer<ApiResult<T>> {

    public abstract void onSuccess(T data);

    /**
     * The server answered with a code other than "0000".
     */
    public abstract void onFailed(String code, String msg);

    /**
     * The call did not get an answer: no connection, an HTTP error or a body that does not parse.
     */
    public abstract void onError(String msg);

    public void onStart() {
    }

    public void onFinish() {
    }

    public void dismissLoading() {
    }

    /**
     * Hook for a call given up by its caller; the callback itself never calls it.
     */
    public void onCancel() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(ApiResult<T> result) {
        if ("0000".equals(result.getReturnCode())) {
            onSuccess(result.getData());
        } else {
            onFailed(result.getReturnCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(String.valueOf(e.getMessage()));
        dismissLoading();
        onFinish();
    }

    @Override
    public void onComplete() {
        dismissLoading();
        onFinish();
    }
}
