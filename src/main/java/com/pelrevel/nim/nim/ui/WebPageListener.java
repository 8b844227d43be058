/*
 * Title callback passed to AgentWeb by WebLoadHandler; its body is empty, so page titles are
 * ignored.
 */
package com.pelrevel.nim.nim.ui;

import android.webkit.WebView;

import com.just.agentweb.ChromeClientCallbackManager;

class WebPageListener implements ChromeClientCallbackManager.ReceivedTitleCallback {
    final WebActivity activity;

    WebPageListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String url) {
    }
}
