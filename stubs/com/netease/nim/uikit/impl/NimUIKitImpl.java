// Stand-in for the NIM UI kit's NimUIKitImpl.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * The kit's online-state parts. The SDK stand-in has no online-state subscription, so it is off.
 */
public final class NimUIKitImpl {

    private static final OnlineStateChangeObservable ONLINE_STATE_OBSERVABLE = new OnlineStateChangeObservable();
    private static final OnlineStateContentProvider ONLINE_STATE_PROVIDER = new OnlineStateContentProvider();

    private NimUIKitImpl() {
    }

    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return ONLINE_STATE_OBSERVABLE;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return ONLINE_STATE_PROVIDER;
    }
}
