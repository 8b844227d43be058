// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): client.WebDefaultSettingsManager.
package com.fanneng.android.web.client;

import com.tencent.smtt.sdk.WebView;

/**
 * The default settings: JavaScript, DOM storage, file access and wide viewport on.
 */
public class WebDefaultSettingsManager implements WebSettings {

    public static WebDefaultSettingsManager getInstance() {
        return new WebDefaultSettingsManager();
    }

    @Override
    public WebSettings toSetting(WebView webView) {
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return this;
    }
}
