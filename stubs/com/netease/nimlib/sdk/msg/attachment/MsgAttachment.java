// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.msg.attachment.MsgAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Content of a custom message (the app's own attachment classes). Serializable because messages
 * travel in fragment arguments.
 */
public interface MsgAttachment extends Serializable {
}
