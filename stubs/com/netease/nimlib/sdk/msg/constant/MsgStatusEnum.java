// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Send state of a message: built and not sent yet, stored, or refused.
 */
public enum MsgStatusEnum {
    sending, success, fail
}
