/*
 * On click, clears the one-to-one chat history with the profile's account through the IM SDK's
 * message service, then confirms with a toast.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Confirmed: the chat's history is cleared on this account's side.
 */
class ClearHistoryListener implements View.OnClickListener {

    final P2PProfileDetailFragment fragment;

    ClearHistoryListener(P2PProfileDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The account is read from the fragment at click time, and the session type is always P2P.
        NIMClient.getService(MsgService.class).clearChattingHistory(fragment.account, SessionTypeEnum.P2P);
        fragment.showToast("已清空");
    }
}
