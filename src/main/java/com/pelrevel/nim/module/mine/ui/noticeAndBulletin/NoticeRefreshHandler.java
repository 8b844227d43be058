/*
 * Handles pull-to-refresh on the notice list by requesting offset 0, which makes onNoticesLoaded
 * replace the old rows instead of appending.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;


import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class NoticeRefreshHandler extends PtrDefaultHandler {

    final NoticeFragment fragment;

    NoticeRefreshHandler(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.mPresenter.getNoticeList(0);
    }
}
