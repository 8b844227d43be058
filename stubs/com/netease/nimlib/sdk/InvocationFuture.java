// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.InvocationFuture.
package com.netease.nimlib.sdk;

/**
 * The pending outcome of a service call. The call has already run; the callback gets its outcome
 * at once.
 */
public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
