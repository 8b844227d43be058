// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): client.WebSettings.
package com.fanneng.android.web.client;

import com.tencent.smtt.sdk.WebView;

/**
 * Applies settings to a web view.
 */
public interface WebSettings {
    WebSettings toSetting(WebView webView);
}
