package com.pelrevel.nim.api.result.entity;

/**
 * A finished task shown in the task centre's ticker.
 */
public class TaskCenterScrollEntity {

    private int coin;
    private String taskName;

    public int getCoin() {
        return coin;
    }

    public String getTaskName() {
        return taskName;
    }
}
