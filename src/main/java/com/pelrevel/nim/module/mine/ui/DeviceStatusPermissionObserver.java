package com.pelrevel.nim.module.mine.ui;

import lib.common.core.util.DeviceUtils;

import io.reactivex.functions.Consumer;

/**
 * With the phone-state permission, (un)binds this device by its id and brand + model; without it,
 * tells the user.
 */
class DeviceStatusPermissionObserver implements Consumer<Boolean> {
    final DeviceStatusFragment fragment;

    DeviceStatusPermissionObserver(DeviceStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            fragment.bindDevice(DeviceUtils.getDeviceUuid(fragment.mContext),
                    DeviceUtils.getDeviceBrand() + DeviceUtils.getDeviceModel());
        } else {
            fragment.showToast("请允许读取手机状态权限");
        }
    }
}
