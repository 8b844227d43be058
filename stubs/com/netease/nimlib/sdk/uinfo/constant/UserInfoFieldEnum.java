// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Own user info field that UserService.updateUserInfo changes. Values are Strings; EXTEND also
 * takes a Map, stored as its JSON text.
 */
public enum UserInfoFieldEnum {
    Name, AVATAR, SIGNATURE, EXTEND
}
