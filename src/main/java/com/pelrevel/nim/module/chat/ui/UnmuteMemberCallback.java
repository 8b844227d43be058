/*
 * Result of the IM SDK unmute request: success hides the fragment's muted label, a failure code
 * shows a toast, and an exception shows nothing.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * The member may speak again: the card hides the muted label.
 */
class UnmuteMemberCallback implements RequestCallback<Void> {
    final MuteMemberClickListener listener;

    UnmuteMemberCallback(MuteMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Void param) {
        // Reaches the fragment through the listener that started the request.
        listener.fragment.mTvMuteState.setVisibility(View.GONE);
    }

    @Override
    public void onFailed(int code) {
        listener.fragment.showToast("解除禁言失败");
    }

    @Override
    public void onException(Throwable exception) {
    }
}
