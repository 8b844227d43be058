// Stand-in for the NIM UI kit's OnlineStateChangeObservable.
package com.netease.nim.uikit.api.model.main;

/**
 * Online-state listeners. The SDK stand-in keeps no online states of other accounts, so
 * NimUIKitImpl.enableOnlineState() is false and nothing is ever told; registering does nothing.
 */
public class OnlineStateChangeObservable {

    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
    }
}
