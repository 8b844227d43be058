/*
 * On a list item tap, asks the team service to change the mute state of the fragment's selected
 * member.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import android.widget.AdapterView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;

class MuteMemberClickListener implements AdapterView.OnItemClickListener {

    final TeamMemberInfoFragment fragment;

    MuteMemberClickListener(TeamMemberInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> baseQuickAdapter, View view, int i, long id) {
        // The false flag lifts the mute for fragment.account in fragment.teamId, whatever item was
        // tapped. The outcome is handled by UnmuteMemberCallback, which gets this listener to
        // reach the fragment.
        NIMClient.getService(TeamService.class).muteTeamMember(fragment.teamId, fragment.account, false).setCallback(new UnmuteMemberCallback(this));
    }
}
