// Stand-in for AgentWeb 3.x's WebCreator (see AgentWeb).
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Hands out the page's WebView.
 */
public class WebCreator {

    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView get() {
        return webView;
    }
}
