package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.api.result.entity.ArticleInfo;

/**
 * Opens the tapped article's page over the article screen (the list is a page inside it).
 */
class ArticleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ArticleListFragment fragment;

    ArticleItemClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleInfo article = fragment.articles.get(position);
        ArticleDetailFragment.start((ArticleFragment) fragment.getParentFragment(), article.getTitle(), article.getId(), article);
    }
}
