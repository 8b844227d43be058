/*
 * Fills the tab strip from the server's list of team tab pages. Failures and errors change
 * nothing.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

/**
 * The team's tab pages, for the tab strip.
 */
class TeamDetailSubscriber extends ApiCallback<List<TeamTabInfoEntity>> {
    final TeamChatFragment fragment;
    final String tid;

    TeamDetailSubscriber(TeamChatFragment fragment) {
        this.fragment = fragment;
        // The team id is captured now, so the answer is applied to the team it was requested for
        // even if accountId changes before it arrives.
        tid = fragment.accountId;
    }

    @Override
    public void onSuccess(List<TeamTabInfoEntity> data) {
        // Passes the captured id together with the pages.
        fragment.updateTabs(tid, data);
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
