package com.pelrevel.nim.module.find.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager holding the owning FindFragment; it differs from the base only through the
 * overridden canScrollVertically().
 */
class FindLayoutManager extends LinearLayoutManager {

    final FindFragment fragment;

    FindLayoutManager(FindFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
    }

    // Always reports false for this layout manager check
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
