package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.FavoriteInfo;

import java.util.List;

/**
 * What FavoritePresenter reports to the favourites list.
 */
public interface FavoriteView {

    /**
     * One page from row start on, and how many favourites there are in all.
     */
    void showFavorites(int start, List<FavoriteInfo> list, int total);

    void showError();

    void showLoading();

    /**
     * Loads the list again from the top (after a delete).
     */
    void refresh();
}
