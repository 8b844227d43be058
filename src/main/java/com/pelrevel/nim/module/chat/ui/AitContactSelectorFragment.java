/*
 * Lists the members of the team in argument "tid" so one can be picked for an @-mention. The
 * member load runs asynchronously with a callback that holds the shared Holder. refreshContacts
 * then fills two lists in step: accounts for the result and names for the rows. A tap goes through
 * AitMemberClickListener to select, which returns the account at that row and closes the screen.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.provider.TeamMemberDataProvider;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseFragment;

/**
 * Picks a member of team "tid" (the signed-in account left out) to mention; the pick goes back to
 * the opener as "KEY_ACCOUNT" with RESULT_OK.
 */
public class AitContactSelectorFragment extends BaseFragment {

    /**
     * Created with the fragment and passed to the load callback, so the callback can reach this
     * fragment.
     */
    final Holder holder = new Holder(this);
    final List<String> accounts = new ArrayList<>();
    ListView list;

    static AitContactSelectorFragment newInstance(String tid) {
        Bundle args = new Bundle();
        args.putString("tid", tid);
        AitContactSelectorFragment fragment = new AitContactSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ait_contact_selector;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("选择提醒的人");
        list = getView().findViewById(R.id.list);
        list.setOnItemClickListener(new AitMemberClickListener(this));
        // Asynchronous: the list has no adapter, and so no rows to tap, until the member data
        // arrives.
        TeamMemberDataProvider.loadTeamMemberDataAsync(getArguments().getString("tid"), new AitMembersLoadCallback(holder));
    }

    /** Lists the loaded members by their names in the team. */
    final void refreshContacts() {
        String tid = getArguments().getString("tid");
        // Cleared so that a second refresh does not append duplicates and knock rows and accounts
        // out of step.
        accounts.clear();
        List<String> names = new ArrayList<>();
        // Accounts and names get one entry for each member other than the signed-in account, in
        // the same order. Row i of the list is therefore accounts[i]. With a team of 5 including
        // oneself, both lists hold 4 entries.
        for (TeamMember member : NimUIKit.getTeamProvider().getTeamMemberList(tid)) {
            if (!member.getAccount().equals(AccountHelper.getAccount())) {
                accounts.add(member.getAccount());
                names.add(TeamHelper.getDisplayTeamMemberName(tid, member.getAccount()));
            }
        }
        // Builds a new adapter on every refresh rather than updating an existing one.
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    final void select(int position) {
        Bundle data = new Bundle();
        // The position must index the accounts filled by the last refreshContacts, since the rows
        // were built from it.
        data.putString("KEY_ACCOUNT", accounts.get(position));
        setFragmentResult(Activity.RESULT_OK, data);
        // The result is set before pop, so the opener receives it when this screen leaves.
        pop();
    }

    /** Whether the members have been loaded. */
    static class Holder {
        final AitContactSelectorFragment fragment;
        boolean loaded;

        Holder(AitContactSelectorFragment fragment) {
            this.fragment = fragment;
        }
    }
}
