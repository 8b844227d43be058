/*
 * Answers the async user-info fetch by calling showUserInfo and ignores success, result and code,
 * because showUserInfo reads the cache again itself.
 */
package com.pelrevel.nim.module.contact.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class UserProfileLoadCallback implements SimpleCallback<NimUserInfo> {
    final UserProfileFragment fragment;

    UserProfileLoadCallback(UserProfileFragment target) {
        fragment = target;
    }

    @Override
    public void onResult(boolean success, NimUserInfo result, int code) {
        fragment.showUserInfo();
    }
}
