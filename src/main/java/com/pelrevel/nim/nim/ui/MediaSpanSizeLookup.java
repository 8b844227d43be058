package com.pelrevel.nim.nim.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * A month title takes the grid's whole row, a picture or video one cell.
 */
class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final WatchPicAndVideoFragment fragment;
    final GridLayoutManager layoutManager;

    MediaSpanSizeLookup(WatchPicAndVideoFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.getItemViewType(position) == 1 ? layoutManager.getSpanCount() : 1;
    }
}
