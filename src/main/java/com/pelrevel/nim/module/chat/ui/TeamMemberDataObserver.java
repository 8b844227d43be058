/*
 * Keeps the conversation list current when team members change: updates and removals both cause a
 * full redraw through the fragment.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Team members changed: the conversation rows (names, digests) are drawn again.
 */
class TeamMemberDataObserver implements TeamMemberDataChangedObserver {

    final ConversationFragment fragment;

    TeamMemberDataObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateTeamMember(List<TeamMember> members) {
        // The changed members are not inspected, and every row is redrawn whichever members
        // changed.
        fragment.notifyDataSetChanged();
    }

    @Override
    public void onRemoveTeamMember(List<TeamMember> members) {
        fragment.notifyDataSetChanged();
    }
}
