// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.AbortableFuture.
package com.netease.nimlib.sdk;

/**
 * Future of a long call (login, upload). Calls finish at once here, so nothing is left to abort.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
