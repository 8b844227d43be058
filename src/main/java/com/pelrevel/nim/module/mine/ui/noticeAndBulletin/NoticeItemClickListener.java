/*
 * Opens the detail screen for a tapped notice, passing "1" as the first argument and the id of the
 * notice at the clicked position, then updates that row in place.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import lib.common.core.base.BaseMvpFragment;

class NoticeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final NoticeFragment fragment;

    NoticeItemClickListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same precondition as for bulletins: the parent fragment must be an BaseMvpFragment.
        NoticeDetailFragment.open((BaseMvpFragment) fragment.getParentFragment(), "1", fragment.notices.get(position).getId());
        // Sets that notice's view state to "1" and redraws only its row instead of the whole list.
        fragment.notices.get(position).setViewState("1");
        fragment.adapter.notifyItemChanged(position);
    }
}
