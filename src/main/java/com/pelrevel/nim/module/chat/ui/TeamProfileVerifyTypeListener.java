/*
 * Handles a pick from a list of verification type names: the dialog closes, the picked name
 * becomes a verify type through TeamHelper, and the team's VerifyType field is updated through
 * TeamService.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.List;

class TeamProfileVerifyTypeListener implements BaseQuickAdapter.OnItemClickListener {
    final TeamProfileDetailFragment fragment;
    final List verifyTypeNames;

    TeamProfileVerifyTypeListener(TeamProfileDetailFragment fragment, List verifyTypeNames) {
        this.fragment = fragment;
        this.verifyTypeNames = verifyTypeNames;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment. dismissDialog();
        // verifyTypeNames must hold Strings in the adapter's order, since the clicked position
        // indexes it and the item is cast; VerifyTypeUpdateCallback receives that same position.
        NIMClient.getService(TeamService.class).updateTeam(fragment.teamId, TeamFieldEnum.VerifyType, TeamHelper.getVerifyTypeEnum((String) verifyTypeNames.get(position))).setCallback(new VerifyTypeUpdateCallback(this, position));
    }
}
