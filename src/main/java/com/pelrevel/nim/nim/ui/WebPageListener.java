package com.pelrevel.nim.nim.ui;

import android.webkit.WebView;

import com.just.agentweb.z;

/**
 * Registered with agentWeb in WebLoadHandler; its callback gets the view and url and does nothing.
 */
class WebPageListener implements z.c_2 {
    final WebActivity activity;

    WebPageListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(WebView view, String url) {
    }
}
