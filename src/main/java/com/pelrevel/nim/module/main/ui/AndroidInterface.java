package com.pelrevel.nim.module.main.ui;

import android.webkit.JavascriptInterface;

/**
 * The JavaScript bridge a team tab page reaches as "android": onCallback(method, data) from the
 * page is handed to the callback (on the bridge's thread).
 */
public class AndroidInterface {

    public interface Callback {
        void onCallback(String method, String data);
    }

    private final Callback callback;

    public AndroidInterface(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void onCallback(String method, String data) {
        callback.onCallback(method, data);
    }
}
