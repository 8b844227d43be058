/*
 * Passes the whiteboard switch from the team's function settings to the screen-board state.
 * Failures and errors leave that state unchanged.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.TeamFunctionStateEntity;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The team's function switches: the screen board shows when the whiteboard is open.
 */
class TeamConfigSubscriber extends ApiCallback<TeamFunctionStateEntity> {
    final TeamChatFragment fragment;
    final String tid;

    TeamConfigSubscriber(TeamChatFragment fragment) {
        this.fragment = fragment;
        // The team id is captured at construction, so a late answer still carries the team it was
        // asked for, even if accountId changes meanwhile.
        tid = fragment.accountId;
    }

    @Override
    public void onSuccess(TeamFunctionStateEntity data) {
        // The captured tid, not the current accountId, goes with the state.
        fragment.updateScreenState(data.getIsOpenWhiteBoard(), tid);
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
