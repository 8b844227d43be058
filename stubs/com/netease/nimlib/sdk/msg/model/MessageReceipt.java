// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.model.MessageReceipt.
package com.netease.nimlib.sdk.msg.model;

/**
 * A read receipt. Nothing sends read receipts here, so none is ever made.
 */
public final class MessageReceipt {

    private MessageReceipt() {
    }
}
