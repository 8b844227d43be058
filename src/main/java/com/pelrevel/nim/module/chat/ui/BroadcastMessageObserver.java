package com.pelrevel.nim.module.chat.ui;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.pelrevel.nim.api.result.entity.TeamBoardMsg;

/**
 * A broadcast carrying a screen-board message (TeamBoardMsg as JSON) goes to the team screen's
 * board; other broadcasts are not for it.
 */
class BroadcastMessageObserver implements Observer<BroadcastMessage> {
    final TeamChatFragment fragment;

    BroadcastMessageObserver(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        TeamBoardMsg boardMsg;
        try {
            boardMsg = new Gson().fromJson(message.getContent(), TeamBoardMsg.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        if (boardMsg != null) {
            fragment.showBoardMsg(boardMsg);
        }
    }
}
