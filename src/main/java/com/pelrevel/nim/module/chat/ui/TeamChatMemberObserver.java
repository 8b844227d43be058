/*
 * Reacts to the kit's team-member events for the open team chat.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.nim.util.AccountHelper;

import java.util.List;

/**
 * Follows the signed-in member of the shown team (time, permissions, mute state) and recounts the
 * title when members leave.
 */
class TeamChatMemberObserver implements TeamMemberDataChangedObserver {
    final TeamChatFragment fragment;

    TeamChatMemberObserver(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateTeamMember(List<TeamMember> members) {
        for (TeamMember member : members) {
            // An update counts only if it is for this team and for the signed-in account. Updates
            // to other members, or to this account in other teams, are skipped.
            if (member.getTid().equals(fragment.accountId) && member.getAccount().equals(AccountHelper.getAccount())) {
                // The new member is stored first, then the time display and the permissions are
                // refreshed from it.
                fragment.member = member;
                fragment.updateTime(member);
                fragment.applyPermissions(member);
            }
        }
    }

    @Override
    public void onRemoveTeamMember(List<TeamMember> members) {
        // The team is read again from the provider for any removal, whichever members left, and
        // applied to refresh the title.
        fragment.applyTeam(NimUIKit.getTeamProvider().getTeamById(fragment.accountId));
    }
}
