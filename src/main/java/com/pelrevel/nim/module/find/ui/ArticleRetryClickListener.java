/*
 * Each debounced click ends in ArticleFragment.onViewClicked, called without the view. Any view
 * this listener is set on therefore triggers the same action, and the held binding takes no part
 * in the call.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The article screen's retry button: loads the types again.
 */
class ArticleRetryClickListener extends DebouncingOnClickListener {
    final ArticleFragment_ViewBinding binding;
    final ArticleFragment target;

    ArticleRetryClickListener(ArticleFragment_ViewBinding binding, ArticleFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
