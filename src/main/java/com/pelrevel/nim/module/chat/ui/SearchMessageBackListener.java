package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * Back from the session's hits to the search.
 */
class SearchMessageBackListener implements View.OnClickListener {

    final SearchMessageListFragment fragment;

    SearchMessageBackListener(SearchMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pop();
    }
}
