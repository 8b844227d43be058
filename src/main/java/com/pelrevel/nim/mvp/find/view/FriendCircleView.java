package com.pelrevel.nim.mvp.find.view;

import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;

import java.util.List;

/**
 * The friend circle (list and post detail) as its presenter sees it.
 */
public interface FriendCircleView {

    void onListLoaded(List<FriendArticleNewEntity> list, int startRow, int total);

    void onFavortUpdated(FriendArticleNewEntity article);

    void onCommentSent(FriendArticleNewEntity article);

    void onCommentDeleted(FriendArticleNewEntity article);

    void onDeleteSuccess();

    void onRequestError(int code, String message);

    void showLoading();

    void hideLoading();

    void finishRefresh();
}
