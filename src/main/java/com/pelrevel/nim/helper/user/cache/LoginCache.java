package com.pelrevel.nim.helper.user.cache;

/**
 * The IM credentials (account and token) of the last sign-in; logout sets them back to "".
 */
public class LoginCache {

    private static String account = "";
    private static String token = "";

    public static void setAccount(String value) {
        account = value;
    }

    public static void setToken(String value) {
        token = value;
    }
}
