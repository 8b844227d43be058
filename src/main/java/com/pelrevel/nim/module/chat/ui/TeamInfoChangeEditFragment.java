/*
 * Edits a team's name and introduction. On opening, it reads the team id from the arguments and
 * fills both text fields from the cached team; if no team is cached, it fetches the team and
 * closes the page when the fetch fails. Saving is a chain: updateName rejects an empty name, sends
 * the name, and only on success calls updateIntroduce, whose success pops the page. A failed name
 * update stops the chain, and neither value is written locally until the service accepts it.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

public class TeamInfoChangeEditFragment extends BaseMvpFragment {
    /**
     * Bundle key shared by newInstance and initView. Both sides must use this same key, or
     * initView reads a null team id.
     */
    private static final String TEAM_ID_KEY = "TEAM_TEAM";
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.et_content_introduce)
    EditText et_content_introduce;
    @BindView(R.id.et_team_name)
    EditText editText;
    /**
     * Set by loadTeam from the cache or from the fetch result. Only bindTeam reads it, to fill the
     * two text fields.
     */
    Team team;
    String teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_info_change_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page has no presenter and calls the team service directly.
        return null;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        // The fragment must be built through newInstance; without arguments, getArguments() is
        // null and this line throws.
        teamId = getArguments().getString(TEAM_ID_KEY);
        mTopBar.setTitle("编辑群信息资料");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> pop());
        loadTeam();
        editText.setFocusable(true);
        // Name and introduction are saved by two requests. The introduction is sent once the name
        // is saved, and its success pops the page.
        mTopBar.addRightTextButton("保存", R.id.topbar_item_right_text1).setOnClickListener(v -> {
            // trim() turns a name of only spaces into an empty string, so updateName rejects it
            // with a toast and no request.
            updateName(editText.getText().toString().trim());
        });
    }

    /**
     * The cached team is used when present. Otherwise the fetch result arrives later through the
     * callback, and bindTeam fills the fields then. A failed fetch or a null result shows the
     * missing-team toast and leaves the page.
     */
    private void loadTeam() {
        team = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (team != null) {
            bindTeam(team);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        team = result;
                        bindTeam(team);
                    } else {
                        showTeamMissing();
                    }
                }
            });
        }
    }

    /**
     * 群不存在
     */

    final void showTeamMissing() {
        showToast("该群不存在");
        pop();
    }

    /**
     * Puts the team id under TEAM_ID_KEY, which initView reads back.
     */
    public static TeamInfoChangeEditFragment newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString(TEAM_ID_KEY, teamId);
        TeamInfoChangeEditFragment fragment = new TeamInfoChangeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ********************** 修改群简介****************************
     */

    final void updateIntroduce() {
        // The introduction text is sent untrimmed and may be empty, since no check is made here.
        // It runs only after the name was accepted. If it fails, the page stays open, and pressing
        // save again sends both the name and the introduction again.
        showLoading();
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Introduce, et_content_introduce.getText().toString()).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                hideLoading();
                showToast("保存简介成功");
                pop();
            }

            @Override
            public void onFailed(int code) {
                hideLoading();
                showToast("更新简介失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                hideLoading();
                showToast("更新简介失败");
            }
        });
    }

    /**
     * ********************** 修改群名****************************
     */
    final void updateName(String name) {

        // Stops before showLoading, so no spinner is left showing when the name is rejected.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入群名称");

            return;
        }

        showLoading();
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Name, name)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // Loading is hidden before the chained call, because updateIntroduce shows
                        // it again for its own request.
                        hideLoading();
                        showToast("保存成功");
                        updateIntroduce();
                    }

                    @Override
                    public void onFailed(int code) {
                        hideLoading();
                        showToast("更新群名失败: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        hideLoading();
                        showToast("更新群名失败");
                    }
                });
    }


    private void bindTeam(Team team) {
        // Fills both fields from the team. A null team leaves the fields as they are.
        if (team != null) {
            editText.setText(team.getName());
            et_content_introduce.setText(team.getIntroduce());
        }
    }

}
