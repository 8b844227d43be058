package com.pelrevel.nim.module.mine.ui;

import io.reactivex.functions.Consumer;

/**
 * Opens the camera for a new avatar once the permissions are granted; otherwise tells the user.
 */
class CameraPermissionConsumer implements Consumer<Boolean> {
    final ProfileFragment fragment;

    CameraPermissionConsumer(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            fragment.openCameraPicker();
        } else {
            fragment.showToast("请允许相关权限");
        }
    }
}
