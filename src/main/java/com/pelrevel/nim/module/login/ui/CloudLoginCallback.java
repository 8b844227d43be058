package com.pelrevel.nim.module.login.ui;

import android.widget.Toast;

import lib.common.core.util.SpUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelrevel.nim.api.result.entity.LoginEntity;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.helper.user.cache.LoginCache;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

class CloudLoginCallback implements RequestCallback<LoginInfo> {
    final LoginFragment fragment;
    final String account;
    final String token;
    final LoginEntity loginEntity;

    CloudLoginCallback(LoginFragment fragment, String account, String token, LoginEntity loginEntity) {
        this.fragment = fragment;
        this.account = account;
        this.token = token;
        this.loginEntity = loginEntity;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        fragment.hideLoading();
        // 构建缓存
        AccountHelper.saveAccount(account);
        LoginCache.setAccount(account);
        LoginCache.setToken(token);
        // 保存用户信息到本地
        UserSessionManager.getInstance().saveSession(loginEntity.getToken(), loginEntity.getUserInfo());
        //更新本地PHONE_KEY
        SpUtils.put(fragment.mActivity, "PHONE_KEY", fragment.mEtPhone.getText().toString());
        if (fragment.mRememberPwd) {
            //更新本地PWD_KEY
            SpUtils.put(fragment.mActivity, "PWD_KEY", fragment.mEtPwd.getText().toString());
        } else {
            //更新本地PWD_KEY
            SpUtils.put(fragment.mActivity, "PWD_KEY", "");
        }
        fragment.startWithPop(MainFragment.newInstance(true));
    }

    @Override
    public void onException(Throwable throwable) {
        fragment.hideLoading();
        Toast.makeText(fragment.mContext, "云消息登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed(int code) {
        fragment.hideLoading();
        Toast.makeText(fragment.mContext, "云消息登录失败" + code + "      请重试", Toast.LENGTH_LONG).show();
    }
}
