/*
 * Handles the team link list response. Links whose enable equals 1 are appended to the list passed
 * in. A new TeamUrlAdapter is then built over that same list, a TeamLinkClickListener sharing it
 * is attached, and the adapter is set on the fragment's rv_url_team.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.module.chat.adapter.TeamUrlAdapter;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

/**
 * The team's links for the side panel: the enabled ones (enable 1) fill the list it was given;
 * a tap opens one.
 */
class TeamUrlSubscriber extends ApiCallback<List<TeamUrlListEntity>> {
    final TeamChatFragment fragment;
    /**
     * Shared with the adapter and the click listener, and not cleared here, so earlier entries
     * stay.
     */
    final List<TeamUrlListEntity> links;

    TeamUrlSubscriber(TeamChatFragment fragment, List<TeamUrlListEntity> links) {
        this.fragment = fragment;
        this.links = links;
    }

    @Override
    public void onSuccess(List<TeamUrlListEntity> data) {
        for (TeamUrlListEntity link : data) {
            // Any other value, for example 0, is skipped.
            if (link.getEnable() == 1) {
                links.add(link);
            }
        }
        fragment.urlAdapter = new TeamUrlAdapter(links);
        fragment.urlAdapter.setListener(new TeamLinkClickListener(fragment, links));
        fragment.rv_url_team.setAdapter(fragment.urlAdapter);
    }

    @Override
    public void onFailed(String code, String msg) {
        fragment.showToast(msg);
    }

    /**
     * Network errors show nothing.
     */
    @Override
    public void onError(String msg) {
    }
}
