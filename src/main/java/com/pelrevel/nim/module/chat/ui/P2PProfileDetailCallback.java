/*
 * Refreshes the fragment's user info once the user info request answers, whatever success flag,
 * result or code it reports, so a failed request also triggers a refresh.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class P2PProfileDetailCallback implements SimpleCallback<NimUserInfo> {
    final P2PProfileDetailFragment fragment;

    P2PProfileDetailCallback(P2PProfileDetailFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onResult(boolean success, NimUserInfo result, int code) {
        fragment.refreshUserInfo();
    }
}
