package com.pelrevel.nim.module.find.ui;

import com.tencent.smtt.sdk.WebView;
import com.fanneng.android.web.client.ChromeClientCallbackManager;

/**
 * Receives the article page's title; the screen keeps the title it was opened with.
 */
class ArticleDetailTitleCallback implements ChromeClientCallbackManager.ReceivedTitleCallback {
    final ArticleDetailFragment fragment;

    ArticleDetailTitleCallback(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
}
