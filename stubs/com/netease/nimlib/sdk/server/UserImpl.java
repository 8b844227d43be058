// Stand-in for the NIM SDK: the stored form of a NimUserInfo (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

/**
 * An account's profile, as read from the seed file ("nimUsers") and changed by UserService.
 */
public final class UserImpl implements NimUserInfo {

    public String account;
    public String name;
    public String avatar;
    public String signature;
    /** A JSON object text, or null. */
    public String extension;

    UserImpl() {
    }

    UserImpl(String account) {
        this.account = account;
        this.name = account;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(extension, new TypeToken<Map<String, Object>>() { }.getType());
    }
}
