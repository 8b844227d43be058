// Stand-in for the NIM SDK service com.netease.nimlib.sdk.uinfo.UserService (see server.NimServer).
package com.netease.nimlib.sdk.uinfo;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.Result;
import com.netease.nimlib.sdk.server.UserImpl;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Profiles of accounts, and changes to the logged-in account's own.
 */
public class UserService {

    /** The profile, or null for an unknown account. */
    public NimUserInfo getUserInfo(String account) {
        return NimServer.users.get(account);
    }

    /** The profiles of the known accounts among these. */
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            if (NimServer.users.containsKey(account)) {
                list.add(NimServer.users.get(account));
            }
        }
        return list;
    }

    /** As getUserInfoList, through a callback (the server's answer). */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return Result.ok(getUserInfoList(accounts));
    }

    /**
     * Changes the own profile: String values; EXTEND also takes a Map (kept as its JSON text).
     */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        UserImpl me = NimServer.users.get(NimServer.account());
        if (me == null) {
            return Result.fail(ResponseCode.RES_FORBIDDEN);
        }
        for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            switch (field.getKey()) {
                case Name:
                    me.name = (String) value;
                    break;
                case AVATAR:
                    me.avatar = (String) value;
                    break;
                case SIGNATURE:
                    me.signature = (String) value;
                    break;
                case EXTEND:
                    me.extension = value instanceof Map ? new Gson().toJson(value) : (String) value;
                    break;
            }
        }
        Events.userInfoUpdate.fire(Collections.<NimUserInfo>singletonList(me));
        return Result.ok(null);
    }
}
