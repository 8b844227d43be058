/*
 * Opens the help detail page for a tapped help-center row, passing the id of the entry at that
 * same position in the fragment's helpInfos list.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class HelpCenterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final HelpCenterFragment fragment;

    HelpCenterItemClickListener(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.start(HelpDetailFragment.newInstance(fragment.helpInfos.get(position).getId()));
    }
}
