/*
 * Chrome client that WebLoadHandler installs on AgentWeb; its progress callback is empty, so
 * progress values are ignored.
 */
package com.pelrevel.nim.nim.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
    final WebActivity activity;

    WebProgressClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
