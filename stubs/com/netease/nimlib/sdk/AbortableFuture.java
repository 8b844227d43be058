// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.AbortableFuture.
package com.netease.nimlib.sdk;

/**
 * Future of a long call (login, upload). Nothing here aborts one: a login finishes at once, an
 * upload (NosService) when its answer comes.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
