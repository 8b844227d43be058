package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * Shows the incomplete-info dialog on the fragment held by the enclosing ProfileClickListener.
 */
class IncompleteInfoClickListener implements View.OnClickListener{
    final ProfileClickListener holder;

    IncompleteInfoClickListener(ProfileClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.requestCameraPermission();
    }
}
