/*
 * newInstance packs the team id and an optional AnnouncementInfo into the arguments, and initView
 * reads them back. initView then sets the title, fills both fields when editing and wires the save
 * button. saveAnnouncement checks the trimmed inputs and sends an add or an update call. The
 * request runs on an io thread, reports on the main thread and ends with the fragment's lifecycle;
 * on success it sets the result and pops.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.ui.TopBarBackListener;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import com.pelrevel.nim.api.result.ApiResult;

/**
 * Writes a new announcement of a team, or changes one (info given): title and text, saved on the
 * server; a save hands RESULT_OK back to the opener.
 */
public class EditAnnouncementFragment extends BaseFragment {

    String teamId;
    AnnouncementInfo info;
    EditText etTitle;
    EditText etContent;

    public static EditAnnouncementFragment newInstance(String teamId, AnnouncementInfo info) {
        Bundle args = new Bundle();
        args.putString("KEY_TEAM_ID", teamId);
        // info may be null, and null means a new announcement. That choice decides the top-bar
        // title, whether the fields are prefilled, and whether save adds or updates.
        args.putSerializable("KEY_INFO", info);
        EditAnnouncementFragment fragment = new EditAnnouncementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_announcement;
    }

    @Override
    protected void initView() {
        // The arguments are read back before the save button is wired, so teamId and info are set
        // before any save.
        teamId = getArguments().getString("KEY_TEAM_ID");
        info = (AnnouncementInfo) getArguments().getSerializable("KEY_INFO");
        etTitle = getView().findViewById(R.id.et_title);
        etContent = getView().findViewById(R.id.et_content);
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(info == null ? "发布公告" : "编辑公告");
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        topBar.addRightTextButton("保存", R.id.topbar_item_right_text1).setOnClickListener(new EditAnnouncementClickListener(this));
        if (info != null) {
            etTitle.setText(info.getTitle());
            etContent.setText(info.getAnnouncement());
        }
    }

    final void saveAnnouncement() {
        // Both inputs are trimmed, so text made only of spaces counts as empty, and the saved text
        // has no leading or trailing spaces.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            showToast("请输入公告标题和内容");
            return;
        }
        // A new announcement sends an empty string for the images. An update passes info's images
        // through unchanged, so this screen never changes them.
        Observable<ApiResult<EmptyData>> call = info == null
                ? TeamApiService.getInstance().addTeamAnnouncement(teamId, title, content, "")
                : TeamApiService.getInstance().updateTeamAnnouncement(teamId, info.getId(), title, content, info.getImgs());
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        // The opener gets RESULT_OK with no data, then this fragment pops.
                        setFragmentResult(Activity.RESULT_OK, null);
                        pop();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        // Network and parse errors show a fixed text; a server refusal shows the
                        // server's message.
                        showToast("保存失败");
                    }
                });
    }
}
