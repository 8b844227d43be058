/*
 * Handles the mute request's answer for the member card: success only makes the muted label
 * visible, a failure reply toasts the server message, and an error is ignored.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The server muted the member: the card shows the muted label.
 */
class MuteResultSubscriber extends ApiCallback<EmptyData> {
    final TeamMemberInfoFragment fragment;

    MuteResultSubscriber(TeamMemberInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        // Nothing here hides the label again.
        fragment.mTvMuteState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
    }
}
