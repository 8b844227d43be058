/*
 * Receives the share SDK's callbacks for a share started from InviteFragment and writes each stage
 * to the debug log under the tag "print". None of the callbacks changes the fragment or shows
 * anything to the user.
 */
package com.pelrevel.nim.module.mine.ui;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class InviteShareListener implements UMShareListener {
    final InviteFragment fragment;

    InviteShareListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.d("print", "onStart: ");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The platform is logged twice, once by toString and once by getName.
        Log.d("print", "onResult: " + share_media.toString());
        Log.d("print", "onResult: " + share_media.getName());
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Only the fact of the error is logged, not the throwable.
        Log.d("print", "onError: ");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.d("print", "onCancel: ");
    }
}
