package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/**
 * The IM login status: only a frozen account (FORBIDDEN) or a login elsewhere (KICKOUT) goes on to
 * the conversation list, which then ends the session and shows its dialog.
 */
class OnlineStatusObserver implements Observer<StatusCode> {

    final ConversationFragment fragment;

    OnlineStatusObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(StatusCode code) {
        if (code == StatusCode.FORBIDDEN || code == StatusCode.KICKOUT) {
            fragment.handleStatusCode(code);
        }
    }
}
