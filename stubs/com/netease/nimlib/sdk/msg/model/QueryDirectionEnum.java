// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.msg.model.QueryDirectionEnum.
package com.netease.nimlib.sdk.msg.model;

/**
 * History query direction from the anchor message: older or newer messages.
 */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
