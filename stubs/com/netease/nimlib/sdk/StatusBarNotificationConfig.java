// Stand-in for the NIM SDK class com.netease.nimlib.sdk.StatusBarNotificationConfig.
package com.netease.nimlib.sdk;

/**
 * Status bar notification settings: hide the message text, and a quiet time span ("HH:mm").
 */
public class StatusBarNotificationConfig {

    public boolean hideContent;
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
}
