// Stand-in for the NIM UI kit's OnlineStateContentProvider.
package com.netease.nim.uikit.api.model.main;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Online-state text of an account. With one client only, the signed-in account is the one online.
 */
public class OnlineStateContentProvider {

    public String getSimpleDisplay(String account) {
        return NimUIKit.getAccount().equals(account) ? "在线" : "离线";
    }
}
