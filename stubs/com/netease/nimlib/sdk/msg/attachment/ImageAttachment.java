// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.attachment.ImageAttachment.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * The picture of an image message.
 */
public class ImageAttachment extends FileAttachment {
}
