package com.pelrevel.nim.mvp.find.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.api.result.entity.SquarePermissionEntity;
import com.pelrevel.nim.mvp.find.view.ArticleReleaseView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The post editor's calls: whether the user may post to the square (getSquarePermission), the
 * upload token (getQnyInfo) and the post itself (addMoment).
 */
public class ArticleReleasePresenter extends BasePresenter<ArticleReleaseView> {

    /**
     * Which call a ReleaseCallback answers.
     */
    static final int PERMISSION = 0;
    static final int TOKEN = 1;
    static final int POSTED = 2;

    public ArticleReleasePresenter(BaseFragment fragment, ArticleReleaseView view) {
        super(fragment, view);
    }

    public void loadSquarePermission(int star) {
        call(TeamApiService.getInstance().getSquarePermission(star)).subscribe(new ReleaseCallback<SquarePermissionEntity>(mView, PERMISSION));
    }

    public void loadUploadToken() {
        call(TeamApiService.getInstance().getQnyInfo()).subscribe(new ReleaseCallback<QNYInfo>(mView, TOKEN));
    }

    /**
     * Posts the text with the pictures' comma-separated URLs; toCircle / toSquare 1 post there.
     * account is the poster, whom the server knows from the session.
     */
    public void releaseArticle(String account, String info, int toCircle, int toSquare, String imgs) {
        call(TeamApiService.getInstance().addMoment(info, toCircle, toSquare, imgs)).subscribe(new ReleaseCallback<EmptyData>(mView, POSTED));
    }

    private <T> Observable<T> call(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<T>bindToLifecycle());
    }

    /**
     * Hands the answer of one call (PERMISSION, TOKEN or POSTED) to the view.
     */
    static class ReleaseCallback<T> extends ApiCallback<T> {
        final ArticleReleaseView view;
        final int call;

        ReleaseCallback(ArticleReleaseView view, int call) {
            this.view = view;
            this.call = call;
        }

        @Override
        public void onStart() {
            view.onRequestStart();
        }

        @Override
        public void onSuccess(T data) {
            if (call == PERMISSION) {
                view.onSquarePermissionLoaded((SquarePermissionEntity) data);
            } else if (call == TOKEN) {
                view.onUploadInfoLoaded((QNYInfo) data);
            } else {
                view.onReleaseSuccess();
            }
        }

        @Override
        public void onFailed(String code, String msg) {
            view.onRequestFailed(msg);
        }

        @Override
        public void onError(String msg) {
            view.onRequestFailed(msg);
        }

        @Override
        public void onFinish() {
            view.onRequestComplete();
        }
    }
}
