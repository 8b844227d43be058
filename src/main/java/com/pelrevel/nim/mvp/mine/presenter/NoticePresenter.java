package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.mvp.mine.view.NoticeView;
import com.pelrevel.nim.network.TeamApiService;
import java.util.List;
import lib.common.core.base.BaseFragment;

/**
 * Pages the user's notices from an offset, 10 at a time.
 */
public class NoticePresenter extends RequestPresenter<NoticeView> {

    public NoticePresenter(BaseFragment fragment, NoticeView view) {
        super(fragment, view);
    }

    static final int PAGE_SIZE = 10;

    public void getNoticeList(final int offset) {
        request(TeamApiService.getInstance().getNoticeList(offset, PAGE_SIZE), new PageCallback<NoticeInfo>() {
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
