package com.pelrevel.nim.mvp.find.view;

import com.pelrevel.nim.api.result.entity.ArticleType;

import java.util.List;

/**
 * The article screen's type tabs as its presenter sees them.
 */
public interface ArticleTypeView {

    void showArticleTypes(List<ArticleType> types);

    void showLoading();

    void showError();
}
