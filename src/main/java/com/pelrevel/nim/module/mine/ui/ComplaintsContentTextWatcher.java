package com.pelrevel.nim.module.mine.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the count under the description up to date as the user types.
 */
class ComplaintsContentTextWatcher implements TextWatcher {
    final ComplaintsFragment fragment;

    ComplaintsContentTextWatcher(ComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.mTvNum.setText(s.length() + "/200");
    }
}
