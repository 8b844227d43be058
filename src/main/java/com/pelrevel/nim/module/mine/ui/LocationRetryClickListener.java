package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * Asks the holder's fragment to look up the location again.
 */
class LocationRetryClickListener implements View.OnClickListener {

    final ProfileClickListener holder;

    LocationRetryClickListener(ProfileClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.requestCameraAndStoragePermission();
    }
}
