package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Decides the input under an all-mute once the signed-in member is fetched: the owner and
 * managers may still speak, everyone else gets the mute UI.
 */
class MuteMemberCallback implements SimpleCallback<TeamMember> {
    final TeamChatFragment fragment;

    MuteMemberCallback(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, TeamMember member, int code) {
        if (!success || member == null) {
            return;
        }
        fragment.member = member;
        if (member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager) {
            fragment.canSpeakAll = true;
            fragment.hideMuteUI();
        } else {
            fragment.showMuteUI();
        }
    }
}
