package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.DeviceStatusEntity;
import com.pelrevel.nim.mvp.mine.view.SetView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The settings screen's call: whether this account is bound to a device.
 */
public class SetPresenter extends BasePresenter<SetView> {

    public SetPresenter(BaseFragment fragment, SetView view) {
        super(fragment, view);
    }

    public void loadDeviceStatus() {
        MineCalls.run(mFragment, TeamApiService.getInstance().getUserDeviceStatus(), new DeviceStatusCallback(mView));
    }

    /**
     * Hands the device status to the view; without it the row keeps its label.
     */
    static class DeviceStatusCallback extends ApiCallback<DeviceStatusEntity> {
        final SetView view;

        DeviceStatusCallback(SetView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(DeviceStatusEntity data) {
            view.onDeviceStatusLoaded(data);
        }

        @Override
        public void onFailed(String code, String msg) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
