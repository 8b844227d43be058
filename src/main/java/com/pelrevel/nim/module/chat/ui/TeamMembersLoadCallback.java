/*
 * Forwards loaded team members to TeamProfileDetailFragment, but only when the load succeeded and
 * returned at least one member.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

class TeamMembersLoadCallback implements SimpleCallback<List<TeamMember>> {

    final TeamProfileDetailFragment fragment;

    TeamMembersLoadCallback(TeamProfileDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, List<TeamMember> members, int i) {
        // Failure, a null list or an empty list are all dropped silently, and the integer code is
        // not used.
        if (success && members != null && !members.isEmpty()) {
            fragment.onMembersLoaded(members);
        }
    }
}
