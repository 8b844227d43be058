// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Out for a message the logged-in account sent, In for one it received.
 */
public enum MsgDirectionEnum {
    Out, In
}
