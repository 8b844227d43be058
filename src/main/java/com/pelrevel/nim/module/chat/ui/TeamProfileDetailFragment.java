package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseFragment;

/**
 * The team's profile as far as the team chat needs it: its name and its members' names.
 */
public class TeamProfileDetailFragment extends BaseFragment {

    String teamId;

    static TeamProfileDetailFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        TeamProfileDetailFragment fragment = new TeamProfileDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_profile_detail;
    }

    @Override
    protected void initView() {
        teamId = getArguments().getString("teamId");
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(NimUIKit.getTeamProvider().getTeamById(teamId).getName());
        topBar.addLeftBackImageButton().setOnClickListener(new TeamProfileBackClickListener(this));
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new TeamMembersLoadCallback(this));
    }

    final void onMembersLoaded(List<TeamMember> members) {
        List<String> names = new ArrayList<>();
        for (TeamMember member : members) {
            names.add(TeamHelper.getDisplayTeamMemberName(teamId, member.getAccount()));
        }
        ((TextView) getView().findViewById(R.id.tv_members)).setText(TextUtils.join("\n", names));
    }
}
