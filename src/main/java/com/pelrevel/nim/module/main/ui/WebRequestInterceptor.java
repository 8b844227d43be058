package com.pelrevel.nim.module.main.ui;

class WebRequestInterceptor implements com.fanneng.android.web.utils.f_2 {
    final NewWebViewActvity activity;

    WebRequestInterceptor(NewWebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String requestCode, String[] permissions, String url) {
        return false;
    }
}
