package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.OnlineClient;

import java.util.List;

/**
 * The account's other online clients: while there are some, the status line says so.
 */
class OtherClientsObserver implements Observer<List<OnlineClient>> {

    final ConversationFragment fragment;

    OtherClientsObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<OnlineClient> clients) {
        boolean others = clients != null && !clients.isEmpty();
        fragment.tv_msg_status.setText(others ? "其他设备在线" : "");
        fragment.tv_msg_status.setVisibility(others ? View.VISIBLE : View.GONE);
    }
}
