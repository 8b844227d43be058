/*
 * Drives the task centre with three independent calls through RequestPresenter.request: the config
 * for the description, a page of tasks, and the finished tasks for the marquee. getTaskList turns
 * the screen's offset into a 1-based page number and reports the page with the server's total,
 * with finishRefresh in onFinish. The marquee call reuses PageCallback for its list type but
 * ignores the total. Its failures send the server's message to onScrollMessagesEmpty instead of a
 * toast.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.TaskCenterEntity;
import com.pelrevel.nim.api.result.entity.TaskCenterScrollEntity;
import com.pelrevel.nim.api.result.entity.TaskConfigEntity;
import com.pelrevel.nim.mvp.mine.view.TaskCenterView;
import com.pelrevel.nim.network.TeamApiService;
import java.util.List;
import lib.common.core.base.BaseFragment;

/**
 * The task centre: its description, the tasks (the screen counts by offset, the server by page number) and the finished tasks for the marquee.
 */
public class TaskCenterPresenter extends RequestPresenter<TaskCenterView> {

    public TaskCenterPresenter(BaseFragment fragment, TaskCenterView view) {
        super(fragment, view);
    }

    static final int PAGE_SIZE = 10;

    public void getTaskConfig() {
        request(TeamApiService.getInstance().getTaskConfig(), new ToastCallback<TaskConfigEntity>(mFragment) {
            @Override
            public void onSuccess(TaskConfigEntity data) {
                mView.showTaskConfig(data);
            }
        });
    }

    public void getTaskList(final int offset) {
        // Integer division gives the page: offset 0 asks page 1, offset 10 page 2, and offset 25
        // page 3.
        request(TeamApiService.getInstance().extendTaskItems(offset / PAGE_SIZE + 1, PAGE_SIZE), new PageCallback<TaskCenterEntity>() {
            @Override
            public void onStart() {
                mView.onLoadStart();
            }

            @Override
            public void onSuccess(List<TaskCenterEntity> data) {
                mView.onTasksLoaded(data, offset, total);
            }

            @Override
            public void onFailed(String code, String msg) {
                // Both failure kinds pass only the message on; the server's code is dropped.
                mView.onLoadError(msg);
            }

            @Override
            public void onError(String msg) {
                mView.onLoadError(msg);
            }

            @Override
            public void onFinish() {
                mView.finishRefresh();
            }
        });
    }

    public void getScrollList() {
        // No onStart or onFinish here, so the marquee load does not touch the list's loading or
        // refresh state.
        request(TeamApiService.getInstance().getFinishedTaskItems(), new PageCallback<TaskCenterScrollEntity>() {
            @Override
            public void onSuccess(List<TaskCenterScrollEntity> data) {
                mView.showScrollMessages(data);
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.onScrollMessagesEmpty(msg);
            }

            @Override
            public void onError(String msg) {
                mView.onScrollMessagesEmpty(msg);
            }
        });
    }
}
