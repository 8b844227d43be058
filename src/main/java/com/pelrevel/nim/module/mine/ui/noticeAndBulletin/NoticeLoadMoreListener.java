/*
 * Asks for the next notice page when the adapter requests more, using the number of notices held
 * as the offset; 20 loaded rows request from 20.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import com.chad.library.adapter.base.BaseQuickAdapter;

class NoticeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final NoticeFragment fragment;

    NoticeLoadMoreListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.mPresenter.getNoticeList(fragment.notices.size());
    }
}
