// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.friend.constant.VerifyType.
package com.netease.nimlib.sdk.friend.constant;

/**
 * How a friend is added: at once (both sides), or by a request the other side has to accept.
 */
public enum VerifyType {
    DIRECT_ADD, VERIFY_REQUEST
}
