// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.msg.constant.SystemMessageStatus.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Where a system message stands: not yet answered, agreed to, or refused.
 */
public enum SystemMessageStatus {
    init, passed, declined
}
