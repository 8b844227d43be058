package com.pelrevel.nim.module.find.ui;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Opens the article page's intent: links with another app; other links load in the page.
 */
class ArticleDetailWebViewClient extends WebViewClient {
    final ArticleDetailFragment fragment;

    ArticleDetailWebViewClient(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("intent:")) {
            fragment.startIntentUri(url);
            return true;
        }
        return false;
    }
}
