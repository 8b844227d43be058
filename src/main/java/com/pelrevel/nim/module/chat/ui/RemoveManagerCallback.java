package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * The member is no longer a manager: the card reads the member again and shows its new role.
 */
class RemoveManagerCallback implements RequestCallback<List<TeamMember>> {
    final TeamMemberInfoFragment fragment;

    RemoveManagerCallback(TeamMemberInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<TeamMember> members) {
        fragment.hideLoading();
        fragment.teamMember = NimUIKit.getTeamProvider().getTeamMember(fragment.teamId, fragment.account);
        fragment.refreshMemberInfo();
    }

    @Override
    public void onFailed(int code) {
        fragment.hideLoading();
        fragment.showToast("操作失败,请稍后再试～");
    }

    @Override
    public void onException(Throwable exception) {
        fragment.hideLoading();
    }
}
