// Stand-in for the NIM UI kit's UserInfoHelper.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Names shown for accounts.
 */
public final class UserInfoHelper {

    private UserInfoHelper() {
    }

    /** The user's nickname, or the account when there is none. */
    public static String getUserName(String account) {
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return user == null || TextUtils.isEmpty(user.getName()) ? account : user.getName();
    }

    /** The friend alias when one is set, else the user's name. */
    public static String getUserDisplayName(String account) {
        String alias = NimUIKit.getContactProvider().getAlias(account);
        return TextUtils.isEmpty(alias) ? getUserName(account) : alias;
    }
}
