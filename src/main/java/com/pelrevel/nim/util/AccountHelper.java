package com.pelrevel.nim.util;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * The IM account signed in on this device, as the UI kit knows it: saved when the IM sign-in
 * succeeds, cleared on logout ("" when none).
 */
public class AccountHelper {

    public static void saveAccount(String account) {
        NimUIKit.setAccount(account);
    }

    public static String getAccount() {
        return NimUIKit.getAccount();
    }

    public static void clear() {
        NimUIKit.logout();
    }
}
