package com.pelrevel.nim.api.result.entity;

/**
 * A task the user took: its name, coins, what the user handed in, the state ("0" in review, "1" paid) and when.
 */
public class MyTaskEntity {
    private String taskName;
    private int coin;
    private String desc;
    private String state;
    private String createTime;

    public String getTaskName() {
        return taskName;
    }

    public int getCoin() {
        return coin;
    }

    public String getDesc() {
        return desc;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
