/*
 * Team profile screen keyed by the teamId argument. initView sets the title from the provider's
 * team, wires the announcement and manage rows, and shows manage only to members who are not
 * Normal. Each time the screen becomes visible it fetches the members; TeamMembersLoadCallback
 * passes them to onMembersLoaded, which rebuilds accounts and the list of names. A tapped row is
 * looked up in accounts.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseFragment;

/**
 * The team's profile: its announcements, its management screen (owner and managers only) and its
 * members, each opening the member's team card.
 */
public class TeamProfileDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Read from the arguments in initView; every later call relies on it.
     */
    String teamId;
    /**
     * Kept parallel to the ListView rows: entry i is the account shown in row i.
     */
    final List<String> accounts = new ArrayList<>();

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
        // The team must be known to the provider here, because its name is read without a null
        // check.
        topBar.setTitle(NimUIKit.getTeamProvider().getTeamById(teamId).getName());
        topBar.addLeftBackImageButton().setOnClickListener(new TeamProfileBackClickListener(this));
        getView().findViewById(R.id.tv_announcement).setOnClickListener(this);
        getView().findViewById(R.id.tv_manage).setOnClickListener(this);
        getView().findViewById(R.id.tv_manage).setVisibility(isManager() ? View.VISIBLE : View.GONE);
        ((ListView) getView().findViewById(R.id.lv_members)).setOnItemClickListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, so the member list is rebuilt each time.
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new TeamMembersLoadCallback(this));
    }

    /**
     * Whether the signed-in user is the team's owner or a manager.
     */
    private boolean isManager() {
        TeamMember me = NimUIKit.getTeamProvider().getTeamMember(teamId, NimUIKit.getAccount());
        // Any type other than Normal passes, so owners and managers pass; a missing member record
        // does not.
        return me != null && me.getType() != TeamMemberType.Normal;
    }

    @Override
    public void onClick(View v) {
        // Only two views use this listener, so anything other than tv_manage is the announcement
        // row.
        if (v.getId() == R.id.tv_manage) {
            start(TeamManageInfoFragment.newInstance(teamId));
        } else {
            // isManager is checked again at click time rather than stored.
            start(AnnouncementListFragment.newInstance(teamId, isManager()));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is valid only while accounts matches the current adapter's order.
        start(TeamMemberInfoFragment.newInstance(accounts.get(position), teamId));
    }

    final void onMembersLoaded(List<TeamMember> members) {
        List<String> names = new ArrayList<>();
        // Cleared first so that a reload does not append duplicate accounts.
        accounts.clear();
        // Names and accounts are added in the same order, which keeps the two lists aligned.
        for (TeamMember member : members) {
            accounts.add(member.getAccount());
            names.add(TeamHelper.getDisplayTeamMemberName(teamId, member.getAccount()));
        }
        ((ListView) getView().findViewById(R.id.lv_members)).setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }
}
