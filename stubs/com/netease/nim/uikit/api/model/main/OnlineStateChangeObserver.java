// Stand-in for the NIM UI kit's OnlineStateChangeObserver.
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

/**
 * Told the accounts whose online state changed.
 */
public interface OnlineStateChangeObserver {

    void onlineStateChange(Set<String> accounts);
}
