/*
 * Loads the user's coin statistics and, page by page, the tasks the user took, each through
 * RequestPresenter.request, and hands every answer to MyTaskView. getMyTaskList turns the screen's
 * row offset into a 1-based page number. Its PageCallback passes the server's total row count
 * along with the page, so the view can tell whether more rows remain. finishRefresh runs from
 * onFinish.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.MyTaskEntity;
import com.pelrevel.nim.api.result.entity.UserStatisticMoneyEntity;
import com.pelrevel.nim.mvp.mine.view.MyTaskView;
import com.pelrevel.nim.network.TeamApiService;
import java.util.List;
import lib.common.core.base.BaseFragment;

/**
 * My tasks: the coin statistics and the tasks the user took (the screen counts by offset, the server by page number).
 */
public class MyTaskPresenter extends RequestPresenter<MyTaskView> {

    public MyTaskPresenter(BaseFragment fragment, MyTaskView view) {
        super(fragment, view);
    }

    /**
     * Rows per page, sent as the page size and used as the divisor that turns an offset into a
     * page number.
     */
    static final int PAGE_SIZE = 10;

    public void getMyTaskList(final int offset) {
        // Integer division gives the page: offset 0 asks page 1, offset 20 asks page 3, and offset
        // 15 falls into page 2.
        request(TeamApiService.getInstance().getUserTaskItems(offset / PAGE_SIZE + 1, PAGE_SIZE), new PageCallback<MyTaskEntity>() {
            @Override
            public void onStart() {
                mView.onLoadStart();
            }

            @Override
            public void onSuccess(List<MyTaskEntity> data) {
                mView.onTasksLoaded(data, offset, total);
            }

            @Override
            public void onFailed(String code, String msg) {
                // The server's code reaches the view as an int, so Integer.parseInt throws for a
                // code that is not a decimal number. The -1 in onError marks a failure that has no
                // server code.
                mView.onLoadError(Integer.parseInt(code), msg);
            }

            @Override
            public void onError(String msg) {
                mView.onLoadError(-1, msg);
            }

            @Override
            public void onFinish() {
                mView.finishRefresh();
            }
        });
    }

    public void getMoneyStatistics() {
        request(TeamApiService.getInstance().getTaskUserStatistic(), new ToastCallback<UserStatisticMoneyEntity>(mFragment) {
            @Override
            public void onSuccess(UserStatisticMoneyEntity data) {
                mView.showMoneyStatistics(data);
            }
        });
    }
}
