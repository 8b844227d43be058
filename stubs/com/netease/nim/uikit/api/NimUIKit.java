// Stand-in for the NIM UI kit's NimUIKit.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nimlib.sdk.server.NimServer;

/**
 * Entry of the kit: the signed-in account, the application context and the providers and
 * observables, which read and watch the NIM SDK. An observable watches the SDK once an observer
 * registers with it.
 */
public final class NimUIKit {

    private static Context context;
    private static String account = "";
    private static TeamProvider teamProvider;
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static ContactChangedObservable contactChangedObservable;
    private static TeamChangedObservable teamChangedObservable;
    private static UserInfoObservable userInfoObservable;

    private NimUIKit() {
    }

    /** Called once by the Application; the IM stand-in's observers then run on the main thread. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        NimServer.mainThread = new Handler(appContext.getMainLooper())::post;
    }

    public static Context getContext() {
        return context;
    }

    /** Called when the IM sign-in succeeds. */
    public static void setAccount(String signedIn) {
        account = signedIn == null ? "" : signedIn;
    }

    /** The signed-in account, "" when signed out. */
    public static String getAccount() {
        return account;
    }

    public static void logout() {
        account = "";
    }

    public static synchronized TeamProvider getTeamProvider() {
        if (teamProvider == null) {
            teamProvider = new TeamProvider();
        }
        return teamProvider;
    }

    public static synchronized UserInfoProvider getUserInfoProvider() {
        if (userInfoProvider == null) {
            userInfoProvider = new UserInfoProvider();
        }
        return userInfoProvider;
    }

    public static synchronized ContactProvider getContactProvider() {
        if (contactProvider == null) {
            contactProvider = new ContactProvider();
        }
        return contactProvider;
    }

    public static synchronized ContactChangedObservable getContactChangedObservable() {
        if (contactChangedObservable == null) {
            contactChangedObservable = new ContactChangedObservable();
        }
        return contactChangedObservable;
    }

    public static synchronized TeamChangedObservable getTeamChangedObservable() {
        if (teamChangedObservable == null) {
            teamChangedObservable = new TeamChangedObservable();
        }
        return teamChangedObservable;
    }

    public static synchronized UserInfoObservable getUserInfoObservable() {
        if (userInfoObservable == null) {
            userInfoObservable = new UserInfoObservable();
        }
        return userInfoObservable;
    }
}
