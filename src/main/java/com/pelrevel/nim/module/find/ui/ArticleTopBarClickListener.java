/*
 * A plain listener with no debouncing that pops ArticleFragment off its fragment stack, whichever
 * view was clicked.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

/**
 * The article screen's back button.
 */
class ArticleTopBarClickListener implements View.OnClickListener {
    final ArticleFragment fragment;

    ArticleTopBarClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
