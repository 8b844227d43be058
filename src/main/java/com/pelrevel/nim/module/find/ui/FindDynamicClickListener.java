/*
 * Item click handler for the fragment's dynamics list that opens the clicked entry's URL in
 * WebViewActvity with an empty title.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.module.main.ui.WebViewActvity;

class FindDynamicClickListener implements BaseQuickAdapter.OnItemClickListener {

    final FindFragment fragment;

    FindDynamicClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Clicks are ignored while dynamics is null or empty; position is not compared with
            // size, so an out-of-range index throws and ends in the catch below.
            if (fragment.dynamics != null&&fragment.dynamics.size()>0) {
                WebViewActvity.start(fragment.mContext, "",
                        fragment.dynamics.get(position).getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
