// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): client.ChromeClientCallbackManager.
package com.fanneng.android.web.client;

import com.tencent.smtt.sdk.WebView;

/**
 * Holder of the chrome-client callbacks a SuperWebX5 takes.
 */
public class ChromeClientCallbackManager {

    /** Told each page title the web view receives. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
