package com.pelrevel.nim.module.main.ui;

import android.webkit.JavascriptInterface;

/**
 * The object the app's web pages reach as a JavaScript bridge: onCallback(action, json) from the
 * page is handed to the callback (on the bridge's thread).
 */
public class WebJsInterface {

    public interface Callback {
        void onCallback(String action, String json);
    }

    private final Callback callback;

    public WebJsInterface(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void onCallback(String action, String json) {
        callback.onCallback(action, json);
    }
}
