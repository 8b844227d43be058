package com.pelrevel.nim.module.find.ui;

import com.fanneng.android.web.utils.PermissionInterceptor;

/**
 * The article page's permission interceptor: lets every permission request of the page through.
 */
class ArticleDetailPermissionInterceptor implements PermissionInterceptor {
    final ArticleDetailFragment fragment;

    ArticleDetailPermissionInterceptor(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean intercept(String url, String[] permissions, String action) {
        return false;
    }
}
