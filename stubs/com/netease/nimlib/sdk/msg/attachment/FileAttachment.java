// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.attachment.FileAttachment.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * A file sent in a message: where it can be downloaded and its file name.
 */
public class FileAttachment implements MsgAttachment {

    private String url;
    private String displayName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
