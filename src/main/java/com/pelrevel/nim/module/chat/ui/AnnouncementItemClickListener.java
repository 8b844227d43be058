/*
 * Opens the detail of the tapped announcement in the list, passing the fragment's editable flag
 * along. It uses the edit request code, so the list knows which result comes back.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tapped announcement opens its detail (request REQUEST_CODE_EDIT, the list's edit code).
 */
class AnnouncementItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AnnouncementListFragment fragment;

    AnnouncementItemClickListener(AnnouncementListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes fragment.announcements directly, so that list must match the
        // adapter's row order.
        fragment.startForResult(AnnouncementDetailFragment.newInstance(fragment.teamId,
                fragment.announcements.get(position), fragment.editable), AnnouncementListFragment.REQUEST_CODE_EDIT);
    }
}
