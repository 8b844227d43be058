/*
 * Opens FavoriteDetailFragment for the tapped favourite, taking it from fragment.favorites at the
 * adapter position. That list must therefore be in the same order as the adapter's rows.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a favourite opens its detail.
 */
class FavoriteItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FavoriteListFragment fragment;

    FavoriteItemClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.start(FavoriteDetailFragment.newInstance(fragment.favorites.get(position)));
    }
}
