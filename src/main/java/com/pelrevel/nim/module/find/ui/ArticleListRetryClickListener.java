/*
 * Butter Knife's debouncing base passes each accepted click to doClick. That hands it to
 * ArticleListFragment.onViewClicked, which takes no view, so every click routed here runs the same
 * action whichever view it came from.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An article list's retry button: loads the first page again.
 */
class ArticleListRetryClickListener extends DebouncingOnClickListener {
    final ArticleListFragment_ViewBinding binding;
    final ArticleListFragment target;

    ArticleListRetryClickListener(ArticleListFragment_ViewBinding binding, ArticleListFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
