// Stand-in for the NIM UI kit's user info provider.
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * User infos read from the SDK's UserService.
 */
public class UserInfoProvider {

    /** The cached user info, null when the account is unknown. */
    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /** Fetches the account's user info; a success with a null result means no such user. */
    public void getUserInfoAsync(String account, SimpleCallback<NimUserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new FetchRelay(callback));
    }

    /** Hands on the first fetched user info, or null. */
    static class FetchRelay implements RequestCallback<List<NimUserInfo>> {
        final SimpleCallback<NimUserInfo> callback;

        FetchRelay(SimpleCallback<NimUserInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<NimUserInfo> users) {
            callback.onResult(true, users == null || users.isEmpty() ? null : users.get(0), ResponseCode.RES_SUCCESS);
        }

        @Override
        public void onFailed(int code) {
            callback.onResult(false, null, code);
        }

        @Override
        public void onException(Throwable exception) {
            callback.onResult(false, null, -1);
        }
    }
}
