/*
 * Receives the team's member list from the team provider. On success it runs an RxJava Observable
 * with OnlineMemberCounter as its source and TeamChatTitleUpdater as its subscriber; both are
 * given this callback.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

import io.reactivex.Observable;

/**
 * Counts the team's online members (OnlineMemberCounter) and puts the count in the title
 * (TeamChatTitleUpdater).
 */
class TeamMemberListCallback implements SimpleCallback<List<TeamMember>> {
    final TeamChatFragment fragment;

    TeamMemberListCallback(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, List<TeamMember> members, int code) {
        // A failed fetch or a null list leaves the title as it is; code is not read.
        if (success && members != null) {
            // With no scheduler set, the source's subscribe runs on the thread that delivered this
            // result.
            Observable.create(new OnlineMemberCounter(this, members)).subscribe(new TeamChatTitleUpdater(this));
        }
    }
}
