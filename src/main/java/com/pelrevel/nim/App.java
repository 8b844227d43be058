package com.pelrevel.nim;

import android.app.Application;
import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * The Application. It keeps the application context for code that has no other at hand and sets up
 * the IM UI kit (a saved session's IM account signs in again on the main screen, MainFragment).
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        NimUIKit.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
