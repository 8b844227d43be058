/*
 * Handles pull-to-refresh on the bulletin list by asking the fragment's presenter for bulletins
 * from offset 0, the first page.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;


import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class BulletinRefreshHandler extends PtrDefaultHandler {

    final BulletinFragment fragment;

    BulletinRefreshHandler(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.mPresenter.getBulletinList(0);
    }
}
