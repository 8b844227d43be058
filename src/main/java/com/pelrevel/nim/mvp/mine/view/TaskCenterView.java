/*
 * Callbacks for the task centre screen. The paged list uses onLoadStart, onTasksLoaded with offset
 * and total, onLoadError and finishRefresh, while the description and the marquee each have
 * separate calls.
 */
package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.TaskCenterEntity;
import com.pelrevel.nim.api.result.entity.TaskCenterScrollEntity;
import com.pelrevel.nim.api.result.entity.TaskConfigEntity;
import java.util.List;

/**
 * The task centre: its description, the paged tasks and the finished-task marquee.
 */
public interface TaskCenterView {
    void onLoadStart();
    void finishRefresh();
    void onTasksLoaded(List<TaskCenterEntity> tasks, int offset, int total);
    void onLoadError(String msg);
    void showTaskConfig(TaskConfigEntity info);
    void showScrollMessages(List<TaskCenterScrollEntity> list);
    void onScrollMessagesEmpty(String msg);
}
