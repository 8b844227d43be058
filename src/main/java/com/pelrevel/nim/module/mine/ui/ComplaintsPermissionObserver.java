/*
 * Handles the granted flag from a permission request for ComplaintsFragment by setting the
 * fragment's deviceUuid, then building device info and submitting the complaint under the given
 * name.
 */
package com.pelrevel.nim.module.mine.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.common.core.util.DeviceUtils;

class ComplaintsPermissionObserver implements Observer<Boolean> {
    final ComplaintsFragment fragment;
    final String name;

    ComplaintsPermissionObserver(ComplaintsFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean granted) {
        // A denial still submits, with deviceUuid set to the empty string.
        if (granted) {
            fragment.deviceUuid = DeviceUtils.getDeviceUuid(fragment.mContext);
        } else {
            fragment.deviceUuid = "";
        }
        fragment.buildDeviceInfo();
        fragment.submit(name);
    }

    @Override
    public void onError(Throwable e) {
        // On error only deviceUuid is cleared, and nothing is built or submitted.
        fragment.deviceUuid = "";
    }

    @Override
    public void onComplete() {

    }
}
