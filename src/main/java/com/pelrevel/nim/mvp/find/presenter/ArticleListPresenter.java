/*
 * Fetches a page of articles with querySubArticles on an IO thread, observed on the main thread
 * and bound to the fragment's lifecycle. ArticlesCallback reads the total from the list result and
 * hands the page and total to the view, while any refusal or error becomes a single showError.
 */
package com.pelrevel.nim.mvp.find.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.mvp.find.view.ArticleListView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads one page of a type's articles (querySubArticles with typeId, startRow, pageSize).
 */
public class ArticleListPresenter extends BasePresenter<ArticleListView> {

    public ArticleListPresenter(BaseFragment fragment, ArticleListView view) {
        super(fragment, view);
    }

    /**
     * params is sent as given, so the caller must fill in the type, start row and page size.
     */
    public void loadArticles(Map<String, String> params) {
        // showLoading comes before the request, and the callback never calls a matching hide, so
        // the view itself must end loading in showArticles or showError.
        mView.showLoading();
        TeamApiService.getInstance().querySubArticles(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ArticlesCallback(mView));
    }

    static class ArticlesCallback extends ApiCallback<List<ArticleInfo>> {
        final ArticleListView view;
        int total;

        ArticlesCallback(ArticleListView view) {
            this.view = view;
        }

        @Override
        public void onNext(ApiResult<List<ArticleInfo>> result) {
            // Stored before the result goes on to super.onNext, so onSuccess can read it; the cast
            // relies on querySubArticles answering with an ApiListResult.
            total = ((ApiListResult<ArticleInfo>) result).getTotal();
            super.onNext(result);
        }

        @Override
        public void onSuccess(List<ArticleInfo> data) {
            view.showArticles(data, total);
        }

        @Override
        public void onFailed(String code, String msg) {
            // The code and message are dropped, so the view only learns that loading failed.
            view.showError();
        }

        @Override
        public void onError(String msg) {
            view.showError();
        }
    }
}
