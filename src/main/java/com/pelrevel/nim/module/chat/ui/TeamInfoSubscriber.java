package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.TeamPowerEntity;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The gate of the team's chat: the messages show once the backend allows the team, and the game
 * panel follows the team's game permission.
 */
class TeamInfoSubscriber extends ApiCallback<TeamPowerEntity> {
    final TeamChatFragment fragment;
    /** The team asked for; the screen may show another one by the time the answer comes. */
    final String tid;

    TeamInfoSubscriber(TeamChatFragment fragment) {
        this.fragment = fragment;
        tid = fragment.accountId;
    }

    @Override
    public void onSuccess(TeamPowerEntity data) {
        fragment.messageFragment.showChatView(true);
        fragment.updateGameState(data.getIsOpenGame(), tid);
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onError(String msg) {
        fragment.showToast("网络异常，请稍后重试");
    }
}
