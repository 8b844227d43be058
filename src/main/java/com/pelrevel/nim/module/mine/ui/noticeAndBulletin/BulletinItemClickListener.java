/*
 * Opens the notice detail screen for a tapped bulletin, passing "0" as the first argument and the
 * id of the bulletin at the clicked position in the fragment's bulletins list.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import lib.common.core.base.BaseMvpFragment;

class BulletinItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BulletinFragment fragment;

    BulletinItemClickListener(BulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes the parent fragment is an BaseMvpFragment; any other parent type throws
        // ClassCastException.
        NoticeDetailFragment.open((BaseMvpFragment) fragment.getParentFragment(), "0", fragment.bulletins.get(position).getId());
    }
}
