package com.pelrevel.nim.module.chat.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;

/**
 * A broadcast {"userStar": n, "text": "..."} is an offline notice for the account with that star
 * number; other broadcasts are not for the conversation list.
 */
class ConversationBroadcastObserver implements Observer<BroadcastMessage> {

    final ConversationFragment fragment;

    ConversationBroadcastObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        JsonObject notice;
        try {
            notice = new JsonParser().parse(message.getContent()).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (notice.has("userStar") && notice.has("text")) {
            fragment.showOfflineNotice(notice.get("userStar").getAsInt(), notice.get("text").getAsString());
        }
    }
}
