// Stand-in for AgentWeb 3.x/4.x (com.just.agentweb, not served): WebCreator.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Hands out the WebView an {@link AgentWeb} made.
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
