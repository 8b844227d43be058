/*
 * Forwards a debounced click on the article page's complaints button to
 * ArticleDetailFragment.onViewClicked.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The article page's complaints button, handled by onViewClicked.
 */
class ArticleDetailComplaintsClickListener extends DebouncingOnClickListener {
    final ArticleDetailFragment_ViewBinding binding;
    final ArticleDetailFragment target;

    ArticleDetailComplaintsClickListener(ArticleDetailFragment_ViewBinding binding, ArticleDetailFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view itself. The other article-page button listeners make this same
        // call, so only the view passed in differs between them.
        target.onViewClicked(view);
    }
}
