package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.FavoriteInfo;
import com.pelrevel.nim.mvp.mine.view.FavoriteView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The favourites list's calls: a page of favourites (state 1: kept) and deleting one.
 */
public class FavoritePresenter extends BasePresenter<FavoriteView> {

    private static final int PAGE_SIZE = 20;

    public FavoritePresenter(BaseFragment fragment, FavoriteView view) {
        super(fragment, view);
    }

    /**
     * Rows from start on: count of them, or a page of 20 when count is -1.
     */
    public void loadFavorites(int start, int count) {
        MineCalls.run(mFragment, TeamApiService.getInstance().queryFavoriteList(1, start, count > 0 ? count : PAGE_SIZE),
                new FavoritePageObserver(mView, start));
    }

    public void cancelFavorite(String id) {
        MineCalls.run(mFragment, TeamApiService.getInstance().deleteFavorite(id), new DeleteCallback(mFragment, mView));
    }

    /**
     * Hands one page and the total to the view, or tells it the page could not be had.
     */
    static class FavoritePageObserver implements Observer<ApiListResult<FavoriteInfo>> {
        final FavoriteView view;
        final int start;

        FavoritePageObserver(FavoriteView view, int start) {
            this.view = view;
            this.start = start;
        }

        @Override
        public void onSubscribe(Disposable d) {
            view.showLoading();
        }

        @Override
        public void onNext(ApiListResult<FavoriteInfo> result) {
            if ("0000".equals(result.getReturnCode())) {
                view.showFavorites(start, result.getData(), result.getTotal());
            } else {
                view.showError();
            }
        }

        @Override
        public void onError(Throwable e) {
            view.showError();
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Reloads the list once the favourite is deleted, or shows why not.
     */
    static class DeleteCallback extends ApiCallback<EmptyData> {
        final BaseFragment fragment;
        final FavoriteView view;

        DeleteCallback(BaseFragment fragment, FavoriteView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onSuccess(EmptyData data) {
            fragment.showToast("已删除");
            view.refresh();
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }
    }
}
