package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * The avatar dialog's camera option: asks the holder's fragment for the camera permission.
 */
class AvatarCameraClickListener implements View.OnClickListener{
    final ProfileClickListener holder;

    AvatarCameraClickListener(ProfileClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.requestCameraPermission();
    }
}
