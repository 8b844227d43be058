package com.pelrevel.nim.api.result.entity;

/**
 * The device-binding state of the account; userStatus 0 means no device is bound.
 */
public class DeviceStatusEntity {

    private int userStatus;

    public int getUserStatus() {
        return userStatus;
    }
}
