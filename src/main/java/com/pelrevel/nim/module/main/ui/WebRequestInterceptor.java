package com.pelrevel.nim.module.main.ui;

import com.fanneng.android.web.utils.PermissionInterceptor;

class WebRequestInterceptor implements PermissionInterceptor {
    final NewWebViewActvity activity;

    WebRequestInterceptor(NewWebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(String requestCode, String[] permissions, String url) {
        return false;
    }
}
