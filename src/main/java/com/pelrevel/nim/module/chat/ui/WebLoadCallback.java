/*
 * Receives page title notifications from the team tab's web view and ignores them.
 */
package com.pelrevel.nim.module.chat.ui;

import com.tencent.smtt.sdk.WebView;
import com.fanneng.android.web.client.ChromeClientCallbackManager;

class WebLoadCallback implements ChromeClientCallbackManager.ReceivedTitleCallback {

    final TeamSubFragment fragment;

    WebLoadCallback(TeamSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String url) {

    }
}
