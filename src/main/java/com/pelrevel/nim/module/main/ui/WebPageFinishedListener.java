package com.pelrevel.nim.module.main.ui;

import lib.common.core.util.SpUtils;
import com.pelrevel.nim.App;
import com.tencent.smtt.sdk.WebView;
import com.fanneng.android.web.client.ChromeClientCallbackManager;

class WebPageFinishedListener implements ChromeClientCallbackManager.ReceivedTitleCallback {
    final NewWebViewActvity activity;

    WebPageFinishedListener(NewWebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String url) {
        if (activity.mFloatMode) {
            SpUtils.put(App.getContext(), "FLOAT_URL_KEY", view.getUrl());
        }
    }
}
