// Stand-in for the NIM SDK class com.netease.nimlib.sdk.friend.model.MuteListChangedNotify.
package com.netease.nimlib.sdk.friend.model;

/**
 * The logged-in account switched message notification for one account: mute true means off.
 */
public final class MuteListChangedNotify {

    private final String account;
    private final boolean mute;

    public MuteListChangedNotify(String account, boolean mute) {
        this.account = account;
        this.mute = mute;
    }

    public String getAccount() {
        return account;
    }

    public boolean isMute() {
        return mute;
    }
}
