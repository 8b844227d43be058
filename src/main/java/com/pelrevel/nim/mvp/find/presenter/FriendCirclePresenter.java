/*
 * Sends the friend circle's requests through call, which runs each on an IO thread, observes it on
 * the main thread and binds it to the fragment's lifecycle. A page load goes to MomentsCallback,
 * which keeps the start row it was made for and the total from the list result. Like, comment and
 * comment deletion share MomentCallback, whose change code picks the view method that gets the
 * returned post. Deleting a post uses DeleteCallback, which brackets the request with showLoading
 * and hideLoading. Each callback gives onRequestError the refusal's code as an integer, or -1 for
 * an error.
 */
package com.pelrevel.nim.mvp.find.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.mvp.find.view.FriendCircleView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The friend circle's calls: a page of posts (circle or square), like / unlike, comment, delete a
 * comment, delete a post. A changed post comes back from the server and goes to the view.
 */
public class FriendCirclePresenter extends BasePresenter<FriendCircleView> {

    /**
     * Rows asked for per page, for both the circle and the square.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * What a call that answers with the changed post reports to the view.
     */
    static final int LIKED = 0;
    static final int COMMENTED = 1;
    static final int COMMENT_DELETED = 2;

    public FriendCirclePresenter(BaseFragment fragment, FriendCircleView view) {
        super(fragment, view);
    }

    /**
     * A page from startRow of the circle (type 0: the user's and friends' posts) or the square
     * (type 1); onListLoaded gets startRow and the total.
     */
    public void loadMoments(int type, int startRow) {
        // type 0 picks the circle and any other value the square. With PAGE_SIZE 20, startRow 40
        // asks for the 20 rows from row 40.
        call(type == 0 ? TeamApiService.getInstance().getCircleList(startRow, PAGE_SIZE)
                : TeamApiService.getInstance().getSquareList(startRow, PAGE_SIZE))
                .subscribe(new MomentsCallback(mView, startRow));
    }

    /**
     * Likes the post when state (the user's current like, pointRatioState) is 0, unlikes it when 1.
     */
    public void setPoint(String articleId, int state) {
        // state is passed through unchanged, and the post the server returns goes to
        // onFavortUpdated.
        call(TeamApiService.getInstance().setMomentPointRatio(state, articleId)).subscribe(new MomentCallback(mView, LIKED));
    }

    public void sendComment(String text, String articleId) {
        call(TeamApiService.getInstance().addMomentReply(text, articleId)).subscribe(new MomentCallback(mView, COMMENTED));
    }

    public void deleteComment(String articleId, String commentId) {
        // deleteMomentReply takes the comment id first, the reverse of this method's parameter
        // order.
        call(TeamApiService.getInstance().deleteMomentReply(commentId, articleId)).subscribe(new MomentCallback(mView, COMMENT_DELETED));
    }

    public void deleteArticle(String articleId) {
        // Uses DeleteCallback because the server answers with no post, so the view gets
        // onDeleteSuccess instead of an updated post.
        call(TeamApiService.getInstance().deleteMoment(articleId)).subscribe(new DeleteCallback(mView));
    }

    private <T> Observable<T> call(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<T>bindToLifecycle());
    }

    static class MomentsCallback extends ApiCallback<List<FriendArticleNewEntity>> {
        final FriendCircleView view;
        /**
         * The row this request started at, handed back to onListLoaded together with the page.
         */
        final int startRow;
        int total;

        MomentsCallback(FriendCircleView view, int startRow) {
            this.view = view;
            this.startRow = startRow;
        }

        @Override
        public void onNext(ApiResult<List<FriendArticleNewEntity>> result) {
            // Only a list result carries a total; otherwise total stays at 0, since each load
            // makes a new callback.
            if (result instanceof ApiListResult) {
                total = ((ApiListResult<FriendArticleNewEntity>) result).getTotal();
            }
            super.onNext(result);
        }

        @Override
        public void onSuccess(List<FriendArticleNewEntity> data) {
            view.onListLoaded(data, startRow, total);
        }

        @Override
        public void onFailed(String code, String msg) {
            // The code is parsed with Integer.parseInt, so it must be numeric text.
            view.onRequestError(Integer.parseInt(code), msg);
        }

        @Override
        public void onError(String msg) {
            view.onRequestError(-1, msg);
        }

        @Override
        public void onFinish() {
            // The refresh indicator is stopped in onFinish rather than in onSuccess or the failure
            // methods.
            view.finishRefresh();
        }
    }

    static class MomentCallback extends ApiCallback<FriendArticleNewEntity> {
        final FriendCircleView view;
        /**
         * One of LIKED, COMMENTED or COMMENT_DELETED; it selects which view method receives the
         * returned post.
         */
        final int change;

        MomentCallback(FriendCircleView view, int change) {
            this.view = view;
            this.change = change;
        }

        @Override
        public void onSuccess(FriendArticleNewEntity data) {
            if (change == LIKED) {
                view.onFavortUpdated(data);
            } else if (change == COMMENTED) {
                view.onCommentSent(data);
            } else {
                // Any change other than LIKED or COMMENTED lands here, so a new change code needs
                // its own branch above.
                view.onCommentDeleted(data);
            }
        }

        @Override
        public void onFailed(String code, String msg) {
            view.onRequestError(Integer.parseInt(code), msg);
        }

        @Override
        public void onError(String msg) {
            view.onRequestError(-1, msg);
        }
    }

    static class DeleteCallback extends ApiCallback<EmptyData> {
        final FriendCircleView view;

        DeleteCallback(FriendCircleView view) {
            this.view = view;
        }

        @Override
        public void onStart() {
            view.showLoading();
        }

        @Override
        public void onSuccess(EmptyData data) {
            view.onDeleteSuccess();
        }

        @Override
        public void onFailed(String code, String msg) {
            view.onRequestError(Integer.parseInt(code), msg);
        }

        @Override
        public void onError(String msg) {
            view.onRequestError(-1, msg);
        }

        @Override
        public void onFinish() {
            view.hideLoading();
        }
    }
}
