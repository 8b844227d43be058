package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.module.chat.adapter.TeamTabRVAdapter;

/**
 * A tapped tab is highlighted and its page (the chat for position 0) shown.
 */
class TeamTabClickListener implements TeamTabRVAdapter.TabRvListener {
    final TeamChatFragment fragment;

    TeamTabClickListener(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        fragment.selectedTab = position;
        fragment.tabAdapter.setSelectPosition(position);
        fragment.switchTabFragment();
    }
}
