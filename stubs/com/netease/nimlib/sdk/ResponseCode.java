// Stand-in for the NIM SDK class com.netease.nimlib.sdk.ResponseCode.
package com.netease.nimlib.sdk;

/**
 * Result codes of service calls. The team codes are the ones the app's callbacks tell apart.
 */
public final class ResponseCode {

    public static final int RES_SUCCESS = 200;
    public static final int RES_FORBIDDEN = 403;
    public static final int RES_NOT_FOUND = 404;
    public static final int RES_INVALID = 414;
    public static final int RES_EXCEPTION = 1000;
    /** The team lets nobody join. */
    public static final int RES_TEAM_PRIVATE = 802;
    public static final int RES_TEAM_NOT_FOUND = 803;
    /** The join request waits for a manager. */
    public static final int RES_TEAM_APPLY_SENT = 808;
    public static final int RES_TEAM_ALREADY_IN = 809;

    private ResponseCode() {
    }
}
