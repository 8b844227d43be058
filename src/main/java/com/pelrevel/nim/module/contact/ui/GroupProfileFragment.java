package com.pelrevel.nim.module.contact.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.TeamChatFragment;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.util.AccountHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;

/**
 * A team found by its ID: name, ID and introduction, and a button that joins it (or chats once
 * joined). Joining asks the backend first: with the force-join permission the backend puts the
 * user in at once; otherwise, with the join permission, the user applies through the IM server.
 */
public class GroupProfileFragment extends BaseFragment {
    View mIvBack;
    TextView mTvName;
    TextView mTvTeamId;
    TextView mTvIntro;
    Button mBtnApply;
    Team team;

    public static GroupProfileFragment newInstance(Team team) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_TEAM", team);
        GroupProfileFragment fragment = new GroupProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_profile;
    }

    @Override
    protected void initView() {
        team = (Team) getArguments().getSerializable("KEY_TEAM");
        mTvName.setText(team.getName());
        mTvTeamId.setText("群ID：" + team.getId());
        mTvIntro.setText(team.getIntroduce());
        mBtnApply.setText(team.isMyTeam() ? "聊天" : "申请加入");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            pop();
        } else if ("聊天".contentEquals(mBtnApply.getText())) {
            TeamChatFragment.showTeamFragment(findFragment(MainFragment.class), team.getId());
        } else {
            showLoading();
            TeamApiService.getInstance().checkJoinTeamForcePermission()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ApiResult<EmptyData>>bindToLifecycle())
                    .subscribe(new GroupForceJoinPermissionCallback(this));
        }
    }

    /** The user may force-join: the backend puts the user in the team. */
    final void forceJoin() {
        TeamApiService.getInstance().joinTeamForce(AccountHelper.getAccount(), team.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<EmptyData>>bindToLifecycle())
                .subscribe(new GroupJoinCallback(this));
    }

    /** No force-join permission: ask whether the user may join at all. */
    final void checkJoinPermission() {
        TeamApiService.getInstance().checkJoinTeamPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<EmptyData>>bindToLifecycle())
                .subscribe(new GroupApplyCallback(this));
    }

    /** The user may join: apply through the IM server, which answers per the team's verify type. */
    final void applyToJoin() {
        NIMClient.getService(TeamService.class).applyJoinTeam(team.getId(), "").setCallback(new GroupApplyRequestCallback(this));
    }
}
