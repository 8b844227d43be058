// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.attachment.VideoAttachment.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * The video of a video message.
 */
public class VideoAttachment extends FileAttachment {
}
