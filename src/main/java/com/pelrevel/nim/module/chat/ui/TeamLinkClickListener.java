/*
 * Opens a team link in the in-app web page; the position the adapter reports indexes the same list
 * the adapter was built on, so a row and its link stay matched.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.module.chat.adapter.TeamUrlAdapter;
import com.pelrevel.nim.module.main.ui.WebViewActvity;

import java.util.List;

/**
 * A tapped link opens in the in-app web page under its name.
 */
class TeamLinkClickListener implements TeamUrlAdapter.UrlListener {
    final TeamChatFragment fragment;
    final List<TeamUrlListEntity> links;

    TeamLinkClickListener(TeamChatFragment fragment, List<TeamUrlListEntity> links) {
        this.fragment = fragment;
        this.links = links;
    }

    @Override
    public void onClick(int position) {
        // position must lie inside links, or List.get throws; links is shared with the adapter, so
        // the two stay in step.
        TeamUrlListEntity link = links.get(position);
        WebViewActvity.start(fragment.mContext, link.getName(), link.getUrl());
    }
}
