// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.model.BroadcastMessage.
package com.netease.nimlib.sdk.msg.model;

/**
 * A broadcast to every online account (NimServer.broadcast); its content is the server's text.
 */
public final class BroadcastMessage {

    private final String content;

    public BroadcastMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
