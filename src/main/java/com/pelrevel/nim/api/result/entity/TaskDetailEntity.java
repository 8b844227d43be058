package com.pelrevel.nim.api.result.entity;

/**
 * A task's details: name, coins and what the user must do to finish it.
 */
public class TaskDetailEntity {
    private String taskName;
    private int coin;
    private String taskDesc;

    public String getTaskName() {
        return taskName;
    }

    public int getCoin() {
        return coin;
    }

    public String getTaskDesc() {
        return taskDesc;
    }
}
