package com.pelrevel.nim.module.main.ui;

import lib.common.core.util.SpUtils;
import com.pelrevel.nim.App;
import com.tencent.smtt.sdk.WebView;

class WebPageFinishedListener implements com.fanneng.android.web.a.a_2.b_2 {
    final NewWebViewActvity activity;

    WebPageFinishedListener(NewWebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public void a(WebView view, String url) {
        if (activity.mFloatMode) {
            SpUtils.put(App.a(), "FLOAT_URL_KEY", view.getUrl());
        }
    }
}
