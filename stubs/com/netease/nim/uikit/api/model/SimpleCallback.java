// Stand-in for the NIM UI kit's SimpleCallback.
package com.netease.nim.uikit.api.model;

/**
 * Result of a kit call: success flag, the result (null when there is none) and the SDK code.
 */
public interface SimpleCallback<T> {

    void onResult(boolean success, T result, int code);
}
