package com.pelrevel.nim.api.result.entity;

/**
 * The task centre's description text.
 */
public class TaskConfigEntity {

    private String taskDesc;

    public String getTaskDesc() {
        return taskDesc;
    }
}
