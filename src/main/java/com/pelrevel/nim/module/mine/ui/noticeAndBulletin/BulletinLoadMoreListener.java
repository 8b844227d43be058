/*
 * Asks for the next bulletin page when the adapter requests more, using the count already held as
 * the offset, so 20 loaded rows request from offset 20.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import com.chad.library.adapter.base.BaseQuickAdapter;

class BulletinLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final BulletinFragment fragment;

    BulletinLoadMoreListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.mPresenter.getBulletinList(fragment.bulletins.size());
    }
}
