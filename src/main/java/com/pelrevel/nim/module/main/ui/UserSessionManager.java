/*
 * Keeps the signed-in user's token and profile in one process-wide instance, backed by the
 * "TOKEN_KEY" and "USERINFO_KEY" preferences. Both values load lazily: getToken rereads storage
 * while the in-memory token is empty, and getUserInfo parses the stored JSON when nothing is held
 * in memory. saveSession and updateUserInfo write memory and storage together. saveUserInfo merges
 * selected fields into the current profile. logout clears both layers before signing out of the
 * NIM SDK and clearing the account and cache helpers.
 */
package com.pelrevel.nim.module.main.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.pelrevel.nim.App;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.config.cache.CacheHelper;
import com.pelrevel.nim.helper.user.cache.LoginCache;
import com.pelrevel.nim.module.login.ui.LoginFragment;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.SpUtils;

public class UserSessionManager {

    /**
     * In-memory token. It is null until it is set or loaded, and "" after logout.
     */
    private String token;

    private UserInfo userInfo;//传送用户信息

    public void setToken(String token) {
        this.token = token;
    }

    //用户个人信息 start
    public void saveUserInfo(UserInfo newInfo) {
        // A null argument is ignored, and the stored profile is left unchanged.
        if (newInfo == null) {
            return;
        }

        // Fields are merged into the current profile, which is loaded from storage first if
        // needed. Null or empty strings become "", numbers are copied as they are, and fields not
        // listed here, such as userId, keep their values.
        getInstance().getUserInfo().setUserName(TextUtils.isEmpty(newInfo.getUserName()) ? "" : newInfo.getUserName());
        getInstance().getUserInfo().setRealName(TextUtils.isEmpty(newInfo.getRealName()) ? "" : newInfo.getRealName());
        getInstance().getUserInfo().setGender(TextUtils.isEmpty(newInfo.getGender()) ? "" : newInfo.getGender());
        getInstance().getUserInfo().setUserPic(TextUtils.isEmpty(newInfo.getUserPic()) ? "" : newInfo.getUserPic());
        getInstance().getUserInfo().setAmountCanOut(newInfo.getAmountCanOut());
        getInstance().getUserInfo().setLevelImg(TextUtils.isEmpty(newInfo.getLevelImg()) ? "" : newInfo.getLevelImg());
        getInstance().getUserInfo().setLevelImgBig(TextUtils.isEmpty(newInfo.getLevelImgBig()) ? "" : newInfo.getLevelImgBig());
        getInstance().getUserInfo().setOnlineTime(newInfo.getOnlineTime());
        getInstance().getUserInfo().setUserStar(newInfo.getUserStar());

        // Serialises the userInfo field itself. The getInstance().getUserInfo() calls above have
        // already filled it, because the private constructor makes this object the only instance.
        SpUtils.put(App.getContext(), "USERINFO_KEY", new Gson().toJson(userInfo));
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getPayPwdState() {
        return getUserInfo() == null ? 0 : getUserInfo().getIsSetPayPwd();


    }

    public String getPhone() {
        return getUserInfo() == null ? "" : getUserInfo().getPhone();
    }

    public String getThirdAccId() {
        return getUserInfo() == null ? "" : getUserInfo().getThirdAccId();
    }

    public String getThirdToken() {
        return getUserInfo() == null ? "" : getUserInfo().getThirdToken();
    }

    public double getAmountCanOut() {
        return getUserInfo() == null ? 0 : getUserInfo().getAmountCanOut();
    }

    //用户个人信息 end


    public String getToken() {
        // A null or empty token is reloaded from storage on every call, so after logout this
        // returns "".
        if (TextUtils.isEmpty(token)) {
            // The stored value is assigned back to the field. A non-empty stored token then stays
            // cached, and later calls skip the preference read.
            return token = (String) SpUtils.get(App.getContext(), "TOKEN_KEY", "");
        }

        return token;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // The stored JSON is "" before any save and after logout. Gson returns null for empty
            // input, and the next check then supplies a new UserInfo.
            userInfo = new Gson().fromJson((String) SpUtils.get(
                    App.getContext(), "USERINFO_KEY", ""), UserInfo.class);
        }

        if (userInfo == null) {
            // The new object lives only in memory. Nothing is written until a save or
            // persistUserInfo runs.
            userInfo = new UserInfo();
        }

        return userInfo;
    }

    public String getUserName() {
        return getUserInfo() == null ? "" : getUserInfo().getUserName();
    }

    public String getUserPic() {
        return getUserInfo() == null ? "" : getUserInfo().getUserPic();
    }

    public boolean isLoggedIn() {
        // Being logged in depends only on a non-empty userId in the current profile.
        return getUserInfo() != null
                && !TextUtils.isEmpty(getUserInfo().getUserId());
    }

    public void persistUserInfo() {
        // Writes the current in-memory profile back to storage, including one that getUserInfo has
        // just created empty.
        SpUtils.put(App.getContext(), "USERINFO_KEY", new Gson().toJson(getUserInfo()));
    }

    /**
     * The constructor is private, so the holder's instance is the only one.
     */
    private UserSessionManager() {

    }

    private static class InstanceHolder {
        /**
         * Created when the holder class is first initialised, which happens once, on the first
         * getInstance call.
         */
        private final static UserSessionManager instance = new UserSessionManager();
    }

    /**
     * 单例
     */
    public static UserSessionManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 登录状态检测
     */
    public boolean checkLoginOrRedirect(BaseMvpFragment basePresenterFragment) {
        //验证是否登录
        if (isLoggedIn()) {
            return true;
        } else {
            // When no one is logged in, it pushes a new LoginFragment from the given fragment and
            // returns false, so callers can stop their action.
            basePresenterFragment.start(LoginFragment.newInstance());
            return false;
        }
    }

    /**
     * 获取用户ID
     */
    public String getUserId() {
        return getUserInfo() == null ? "" : getUserInfo().getUserId();
    }

    /**
     * 保存登录信息+login
     */
    public void saveSession(String pToken, UserInfo pInfo) {
        //保存在内存中
        setToken(pToken);
        // Memory is set before storage. A null pInfo is stored as the JSON "null", and getUserInfo
        // later turns that into an empty profile.
        setUserInfo(pInfo);
        //本地持久化
        SpUtils.put(App.getContext(), "TOKEN_KEY", pToken);
        SpUtils.put(App.getContext(), "USERINFO_KEY", new Gson().toJson(pInfo));
    }

    /**
     * 更新用户基本信息+login
     * 更新本地持久化
     */
    public void updateUserInfo(UserInfo pInfo) {
        //保存在内存中
        setUserInfo(pInfo);
        //本地持久化
        SpUtils.put(App.getContext(), "USERINFO_KEY", new Gson().toJson(pInfo));
    }

    /**
     * 退出登录
     */
    public void logout() {
        //注销内存中的数据token userInfo
        setToken("");
        // Memory and storage must both be cleared: the getters reload from storage whenever memory
        // is empty, so clearing only memory would bring the old session back.
        setUserInfo(null);
        //注销本地数据token userInfo
        SpUtils.put(App.getContext(), "USERINFO_KEY", "");
        SpUtils.put(App.getContext(), "TOKEN_KEY", "");
        //注销云信SDK
        NIMClient.getService(AuthService.class).logout();
        LoginCache.setAccount("");
        LoginCache.setToken("");
        //退出登陆
        NimUIKit.logout();
        AccountHelper.clear();

        CacheHelper.clear();
    }
}
