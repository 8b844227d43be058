/*
 * Requests more favorites, passing the number already loaded as the first argument so loading
 * continues after the items already shown.
 */
package com.pelrevel.nim.module.mine.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

class FavoriteListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final FavoriteListFragment fragment;

    FavoriteListLoadMoreListener(FavoriteListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.mPresenter.loadFavorites(fragment.favorites.size(), -1);
    }
}
