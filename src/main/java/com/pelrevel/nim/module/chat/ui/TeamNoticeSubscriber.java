/*
 * Handles the team notice request. On success it decides whether the current member may close the
 * notice and passes the content to the fragment. Failures and errors show nothing.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.pelrevel.nim.api.result.entity.TeamNotice;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The team's notice for the marquee; the owner and managers may close it.
 */
class TeamNoticeSubscriber extends ApiCallback<TeamNotice> {
    final TeamChatFragment fragment;
    /**
     * The team asked for, read from the fragment when the request is made.
     */
    final String tid;

    TeamNoticeSubscriber(TeamChatFragment fragment) {
        this.fragment = fragment;
        tid = fragment.accountId;
    }

    @Override
    public void onSuccess(TeamNotice data) {
        // Drops the answer if the fragment has moved to another team in the meantime.
        if (tid.equals(fragment.accountId)) {
            // With no member record, closing is not allowed; any type other than Owner or Manager
            // is also refused.
            fragment.canCloseNotice = fragment.member != null && (fragment.member.getType() == TeamMemberType.Owner
                    || fragment.member.getType() == TeamMemberType.Manager);
            fragment.setNotice(data.getContent());
        }
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
