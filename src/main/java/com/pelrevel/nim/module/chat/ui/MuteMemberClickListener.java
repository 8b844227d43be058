package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;

class MuteMemberClickListener implements BaseQuickAdapter.OnItemClickListener {

    final TeamMemberInfoFragment fragment;

    MuteMemberClickListener(TeamMemberInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The tapped row is not used. Every click sends false as the mute flag for this member of
        // this team. The outcome goes to MuteMemberCallback.
        NIMClient.getService(TeamService.class).muteTeamMember(fragment.teamId, fragment.account, false).setCallback(new MuteMemberCallback(this));
    }
}
