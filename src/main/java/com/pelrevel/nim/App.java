package com.pelrevel.nim;

import android.app.Application;
import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.util.AccountHelper;

/**
 * The Application. It keeps the application context for code that has no other at hand, sets up
 * the IM UI kit and, for a saved session, signs the IM account in again (the SDK's auto-login).
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        NimUIKit.init(this);
        UserSessionManager session = UserSessionManager.getInstance();
        if (session.isLoggedIn()) {
            NIMClient.getService(AuthService.class).login(new LoginInfo(session.getThirdAccId2(), session.getThirdToken2()));
            AccountHelper.saveAccount(session.getThirdAccId2());
        }
    }

    public static Context getContext() {
        return context;
    }
}
