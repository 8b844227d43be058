package com.pelrevel.nim.api.result.entity;

/**
 * A team function switch; enable 1 means on.
 */
public class StateEnableEntity {

    private int enable;

    public int getEnable() {
        return enable;
    }
}
