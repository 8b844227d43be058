package com.pelrevel.nim.mvp.find.view;

import com.pelrevel.nim.api.result.entity.ArticleInfo;

import java.util.List;

/**
 * One article type's paged list as its presenter sees it.
 */
public interface ArticleListView {

    void showArticles(List<ArticleInfo> articles, int total);

    void showLoading();

    void showError();
}
