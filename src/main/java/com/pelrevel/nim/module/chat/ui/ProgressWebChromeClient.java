/*
 * A web chrome client for TeamSubFragment that hands progress updates to the default
 * WebChromeClient handling unchanged.
 */
package com.pelrevel.nim.module.chat.ui;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class ProgressWebChromeClient extends WebChromeClient {

    final TeamSubFragment fragment;

    ProgressWebChromeClient(TeamSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }
}
