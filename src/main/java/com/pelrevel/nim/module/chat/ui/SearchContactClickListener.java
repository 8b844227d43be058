package com.pelrevel.nim.module.chat.ui;

import android.view.View;

/**
 * The footer's "search contacts" row: runs the search for the typed text again.
 */
class SearchContactClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    SearchContactClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hideSoftInput();
        fragment.onContentChanged(fragment.mEtContent.getText());
    }
}
