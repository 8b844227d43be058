package com.pelrevel.nim.api.result.entity;

import java.io.Serializable;

/**
 * A task of the task centre: its name and the coins it pays; the task detail page shows it.
 */
public class TaskCenterEntity implements Serializable {
    private String id;
    private String taskName;
    private int coin;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getCoin() {
        return coin;
    }
}
