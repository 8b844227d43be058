package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.core.mvp.base.MvpBaseFragment;

/**
 * Opens the detail of the tapped bulletin. The position indexes fragment.bulletins directly, so
 * that list must stay in adapter order.
 */
class BulletinItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BulletinFragment fragment;

    BulletinItemClickListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes the parent fragment is an MvpBaseFragment; any other parent type throws
        // ClassCastException.
        NoticeDetailFragment.open((MvpBaseFragment) fragment.getParentFragment(), "0", fragment.bulletins.get(position).getId());
    }
}
