package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.DeviceStatusEntity;

/**
 * What SetPresenter reports to the settings screen.
 */
public interface SetView {

    void onDeviceStatusLoaded(DeviceStatusEntity status);
}
