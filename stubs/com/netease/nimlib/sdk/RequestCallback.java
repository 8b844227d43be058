// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.RequestCallback.
package com.netease.nimlib.sdk;

/**
 * Outcome of a service call: a result, a failure code (see ResponseCode) or an exception.
 */
public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
