/*
 * Pages the user's notices through loadPage, which wraps one list call in a PageCallback and
 * reports the page with its offset and the server's total row count. Unlike the task presenters,
 * this one sends the offset itself to the server with the page size instead of turning it into a
 * page number.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.mvp.mine.view.NoticeView;
import com.pelrevel.nim.network.TeamApiService;
import io.reactivex.Observable;
import java.util.List;
import lib.common.core.base.BaseFragment;

/**
 * Pages the user's notices from an offset, 10 at a time (BulletinPresenter pages the bulletins
 * the same way).
 */
public class NoticePresenter extends RequestPresenter<NoticeView> {

    public NoticePresenter(BaseFragment fragment, NoticeView view) {
        super(fragment, view);
    }

    static final int PAGE_SIZE = 10;

    public void getNoticeList(int offset) {
        // The offset goes to the server unchanged, alongside PAGE_SIZE.
        loadPage(TeamApiService.getInstance().getNoticeList(offset, PAGE_SIZE), offset);
    }

    /**
     * The call is a parameter, so any Observable of a NoticeInfo page is handled the same way.
     * Both failure kinds end in the same argument-less onLoadError.
     */
    void loadPage(Observable<ApiListResult<NoticeInfo>> call, final int offset) {
        request(call, new PageCallback<NoticeInfo>() {
            @Override
            public void onStart() {
                mView.onLoadStart();
            }

            @Override
            public void onSuccess(List<NoticeInfo> data) {
                mView.onNoticesLoaded(data, offset, total);
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.onLoadError();
            }

            @Override
            public void onError(String msg) {
                mView.onLoadError();
            }

            @Override
            public void onFinish() {
                mView.finishRefresh();
            }
        });
    }
}
