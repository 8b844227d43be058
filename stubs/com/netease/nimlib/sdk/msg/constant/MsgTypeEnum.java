// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of message content. Custom messages carry an attachment of the app's own.
 */
public enum MsgTypeEnum {
    text, image, video, custom
}
