// Stand-in for the NIM SDK class com.netease.nimlib.sdk.msg.model.CustomMessageConfig.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Per-message switches. Here only enableUnreadCount has an effect: off, the message does not add
 * to the receivers' unread counts.
 */
public class CustomMessageConfig implements Serializable {

    public boolean enableHistory = true;
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
