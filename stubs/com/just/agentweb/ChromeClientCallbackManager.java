// Stand-in for AgentWeb 3.x's ChromeClientCallbackManager (see AgentWeb).
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Holds the page callbacks' types.
 */
public class ChromeClientCallbackManager {

    /**
     * Receives the page's title.
     */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
