package com.pelrevel.nim.module.main.ui;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebViewUrlClient extends WebViewClient {
    final NewWebViewActvity activity;

    WebViewUrlClient(NewWebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        if (url.contains("platformapi/startapp")) {
            activity.startExternalApp(url);
        } else {
            webView.loadUrl(url);
        }
        return true;
    }
}
