/*
 * Keeps the gender list single-choice on each tap.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Ticks the tapped gender and unticks the other.
 */
class SexItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SelectSexFragment fragment;

    SexItemClickListener(SelectSexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every entry is rewritten, so after tapping position 1 of a two-item list, item 0 is
        // unticked and item 1 ticked; notifyDataSetChanged then redraws all rows.
        for (int i = 0; i < fragment.sexList.size(); i++) {
            fragment.sexList.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
    }
}
