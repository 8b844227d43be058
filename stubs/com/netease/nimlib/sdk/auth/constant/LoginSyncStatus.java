// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.auth.constant.LoginSyncStatus.
package com.netease.nimlib.sdk.auth.constant;

/**
 * Data sync after a login: it begins, then completes (at once here).
 */
public enum LoginSyncStatus {
    BEGIN_SYNC, SYNC_COMPLETED
}
