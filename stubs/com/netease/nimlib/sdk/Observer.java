// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.Observer.
package com.netease.nimlib.sdk;

/**
 * Receives the events of an observe service; called on the thread that made the change.
 */
public interface Observer<T> {

    void onEvent(T t);
}
