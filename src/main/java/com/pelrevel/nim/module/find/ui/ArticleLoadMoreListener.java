package com.pelrevel.nim.module.find.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Loads the next page when the list reaches its end.
 */
class ArticleLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final ArticleListFragment fragment;

    ArticleLoadMoreListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadData(1);
    }
}
