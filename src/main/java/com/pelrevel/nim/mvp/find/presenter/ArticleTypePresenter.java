/*
 * Loads the article types with getArticleTypes on an IO thread, observes them on the main thread
 * and binds the stream to the fragment's lifecycle. TypesCallback then passes the list to the
 * view.
 */
package com.pelrevel.nim.mvp.find.presenter;

import com.pelrevel.nim.api.result.entity.ArticleType;
import com.pelrevel.nim.mvp.find.view.ArticleTypeView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads the article types (getArticleTypes) for the article screen's tabs.
 */
public class ArticleTypePresenter extends BasePresenter<ArticleTypeView> {

    public ArticleTypePresenter(BaseFragment fragment, ArticleTypeView view) {
        super(fragment, view);
    }

    public void loadArticleTypes() {
        // The view enters its loading state before the request; the callback calls
        // showArticleTypes or showError, but nothing that hides loading.
        mView.showLoading();
        TeamApiService.getInstance().getArticleTypes()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new TypesCallback(mView));
    }

    static class TypesCallback extends ApiCallback<List<ArticleType>> {
        final ArticleTypeView view;

        TypesCallback(ArticleTypeView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(List<ArticleType> data) {
            view.showArticleTypes(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            // Refusals and errors both end in showError, without the code or message.
            view.showError();
        }

        @Override
        public void onError(String msg) {
            view.showError();
        }
    }
}
