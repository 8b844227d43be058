/*
 * Logs each callback of a WeChat share started by WeChatShareObserver under the debug tag "print"
 * and does nothing more, so the user is shown no share result.
 */
package com.pelrevel.nim.module.mine.ui;

import android.util.Log;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WeChatShareListener implements UMShareListener {
    final WeChatShareObserver owner;

    WeChatShareListener(WeChatShareObserver owner) {
        this.owner = owner;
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
