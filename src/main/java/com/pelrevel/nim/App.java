package com.pelrevel.nim;

import android.app.Application;
import android.content.Context;

/**
 * The Application. It keeps the application context for code that has no other at hand.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
