package com.pelrevel.nim.dialog;

import android.app.Activity;

import com.pelrevel.nim.api.result.entity.MyTaskEntity;

/**
 * A task the user took, in a tip: its name, coins, review state, what the user handed in and when.
 */
public class TaskDetailDialog extends TipDialog {

    public TaskDetailDialog(Activity activity) {
        super(activity);
    }

    public void setTask(MyTaskEntity task) {
        setMessage(task.getTaskName() + "\n" + task.getCoin() + "金币 "
                + ("1".equals(task.getState()) ? "已完成" : "审核中") + "\n" + task.getDesc() + "\n" + task.getCreateTime());
    }

    public void showDialog() {
        show();
    }
}
