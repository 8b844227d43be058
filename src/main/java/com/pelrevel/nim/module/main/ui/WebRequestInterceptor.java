package com.pelrevel.nim.module.main.ui;

class WebRequestInterceptor implements com.fanneng.android.web.utils.PermissionInterceptor {
    final NewWebViewActvity activity;

    WebRequestInterceptor(NewWebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(String requestCode, String[] permissions, String url) {
        return false;
    }
}
