/*
 * Connects the pull-to-refresh frame to ArticleListFragment. The default handler's pull-down check
 * is inherited unchanged, and only the start of a refresh is overridden, to call loadData with 0.
 */
package com.pelrevel.nim.module.find.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh reloads the list from its first page.
 */
class ArticleListRefreshHandler extends PtrDefaultHandler {
    final ArticleListFragment fragment;

    ArticleListRefreshHandler(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadData(0);
    }
}
