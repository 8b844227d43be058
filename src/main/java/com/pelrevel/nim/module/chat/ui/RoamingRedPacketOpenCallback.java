package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.nim.dialog.RedPacketOpener;

import java.util.HashMap;
import java.util.Map;

/**
 * The packet is received: its message remembers it (local extension "status" 1), so the next tap
 * goes straight to the detail.
 */
class RoamingRedPacketOpenCallback implements RedPacketOpener.OpenCallback {

    final RoamingHistoryFragment fragment;

    RoamingRedPacketOpenCallback(RoamingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpened(IMMessage message) {
        Map<String, Object> localExt = message.getLocalExtension() == null
                ? new HashMap<String, Object>() : new HashMap<>(message.getLocalExtension());
        localExt.put("status", 1);
        message.setLocalExtension(localExt);
    }
}
