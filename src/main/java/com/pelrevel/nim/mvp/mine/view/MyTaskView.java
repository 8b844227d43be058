package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.MyTaskDetailEntity;
import com.pelrevel.nim.api.result.entity.MyTaskEntity;
import com.pelrevel.nim.api.result.entity.UserStatisticMoneyEntity;
import java.util.List;

/**
 * My tasks: the coin statistics and the paged tasks the user took.
 */
public interface MyTaskView {
    void onTasksLoaded(List<MyTaskEntity> tasks, int offset, int total);
    void onLoadStart();
    void finishRefresh();
    void onLoadError(int code, String msg);
    void showMoneyStatistics(UserStatisticMoneyEntity statistic);
    void onTaskDetailLoaded(MyTaskDetailEntity detail);
}
