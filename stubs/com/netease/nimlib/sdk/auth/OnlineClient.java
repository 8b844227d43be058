// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.auth.OnlineClient.
package com.netease.nimlib.sdk.auth;

/**
 * Another device logged in to the same account. There are none here: the list is always empty.
 */
public interface OnlineClient {
}
