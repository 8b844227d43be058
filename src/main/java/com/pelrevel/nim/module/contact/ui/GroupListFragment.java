/*
 * Lists the user's teams with a ContactDataAdapter. A swipe or a team change reloads the adapter,
 * and each finished load stops the spinner. Team change registration lasts from initView to
 * onDestroyView, and a tap opens the team's chat.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.uikit.contact.viewholder.ContactHolder;

import lib.common.core.base.BaseFragment;

/**
 * The teams the user is in; reloaded on a swipe and whenever a team changes. A tap opens its chat.
 */
public class GroupListFragment extends BaseFragment {
    /**
     * Registered in initView and unregistered in onDestroyView.
     */
    final TeamDataChangedObserver teamObserver = new GroupListTeamObserver(this);
    ContactDataAdapter adapter;
    SwipeRefreshLayout mSwipeLayout;

    public static GroupListFragment newInstance() {
        return new GroupListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("群聊");
        topBar.addLeftBackImageButton().setOnClickListener(new PopClickListener(this));
        mSwipeLayout = getView().findViewById(R.id.swipe_layout);
        mSwipeLayout.setOnRefreshListener(new GroupListRefreshListener(this));
        // The provider's type and the view holder's type must match (both 2).
        adapter = new ContactDataAdapter(mContext, new ContactNoGroupStrategy(), new ContactDataProvider(2));
        adapter.addViewHolder(2, ContactHolder.class);
        adapter.setOnItemContentClickListener(new GroupItemClickListener(this));
        // Fires on every data set change, so each load stops the spinner.
        adapter.registerDataSetObserver(new GroupListLoadObserver(this));
        ListView list = getView().findViewById(R.id.list);
        // Shown in place of the list while the adapter holds no team.
        list.setEmptyView(getView().findViewById(R.id.layout_empty));
        list.setAdapter(adapter);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamObserver, true);
        // The first full load; later loads come from the swipe and the team observer.
        adapter.load(true);
    }

    @Override
    public void onDestroyView() {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamObserver, false);
        super.onDestroyView();
    }
}
