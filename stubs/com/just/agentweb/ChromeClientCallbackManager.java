// Stand-in for AgentWeb 3.x (com.just.agentweb, not served): ChromeClientCallbackManager.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Holder of the chrome-client callbacks an {@link AgentWeb} takes.
 */
public class ChromeClientCallbackManager {

    /** Told each page title the WebView receives. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
