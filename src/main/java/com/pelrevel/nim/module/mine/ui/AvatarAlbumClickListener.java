package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * The avatar dialog's album option: asks the holder's fragment for the camera and storage
 * permissions.
 */
class AvatarAlbumClickListener implements View.OnClickListener {

    final ProfileClickListener holder;

    AvatarAlbumClickListener(ProfileClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.requestCameraAndStoragePermission();
    }
}
