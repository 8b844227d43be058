package com.pelrevel.nim.module.mine.ui;

import io.reactivex.functions.Consumer;

/**
 * Opens the album for a new avatar once the permissions are granted; otherwise tells the user.
 */
class PhotoPermissionConsumer implements Consumer<Boolean> {
    final ProfileFragment fragment;

    PhotoPermissionConsumer(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            fragment.openPhotoPicker();
        } else {
            fragment.showToast("请允许相关权限");
        }
    }
}
