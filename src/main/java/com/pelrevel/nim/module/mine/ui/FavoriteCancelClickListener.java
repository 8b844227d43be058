/*
 * Cancels one favorite: the position is fixed when the listener is built, and the id is read from
 * whatever favorites holds at that index when clicked.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;


class FavoriteCancelClickListener implements View.OnClickListener{

    final FavoriteListFragment fragment;

    final int position;

    FavoriteCancelClickListener(FavoriteListFragment fragment, int position){
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.mPresenter.cancelFavorite(fragment.favorites.get(position).getId());
    }
}
