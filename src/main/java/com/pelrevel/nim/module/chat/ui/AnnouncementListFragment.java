/*
 * Lists a team's announcements and switches among the content, empty and error layouts. initView
 * reads the team id and edit flag, backs the adapter with the announcements list and asks the
 * presenter to load; the presenter answers through showAnnouncements, onEmptyState or onLoadError.
 * A RESULT_OK under REQUEST_CODE_NEW or REQUEST_CODE_EDIT triggers a reload, and so does the retry
 * button.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.common.core.base.BaseMvpFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.AnnouncementAdapter;
import com.pelrevel.nim.mvp.chat.presenter.AnnouncementListPresenter;
import com.pelrevel.nim.mvp.chat.view.AnnouncementListView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListFragment extends BaseMvpFragment<AnnouncementListPresenter> implements AnnouncementListView {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;
    @BindView(R.id.layout_empty)
    View mLayoutEmpty;
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView mTvEmptyTip;

    private static final String TEAM_ID_KEY = "KEY_TEAM_ID";
    private static final String EDIT_KEY = "KEY_EDIT";
    String teamId;
    boolean editable;
    /**
     * Results under this code or REQUEST_CODE_NEW lead to a reload in onFragmentResult.
     */
    static final int REQUEST_CODE_EDIT = 2184;
    static final int REQUEST_CODE_NEW = 2457;

    /**
     * The adapter holds this same list, so only its contents are replaced; assigning a new list
     * would leave the adapter drawing the old one.
     */
    List<AnnouncementInfo> announcements;
    private AnnouncementAdapter adapter;

    /**
     * 更新空状态
     */
    private void updateEmptyState() {
        // Acts only when the list is empty; when items are present, the three layouts keep their
        // current visibility.
        if (announcements.size() == 0) {
            mLayoutContent.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyState() {
        updateEmptyState();
    }

    @Override
    public void onLoadError() {
        // Hides the other two states, so only the error layout shows.
        mLayoutContent.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        teamId = getArguments().getString(TEAM_ID_KEY, "");
        editable = getArguments().getBoolean(EDIT_KEY, false);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTopBar.setTitle("群公告");
        mIvEmpty.setImageResource(R.mipmap.ic_no_announcement);
        mTvEmptyTip.setText("暂无公告内容");
        // The create button is added only when the screen was opened as editable.
        if (editable) {
            mTopBar.addRightImageButton(R.mipmap.icon_announcement_new, R.id.topbar_item_right_text1).setOnClickListener(new AnnouncementCreateClickListener(this));
        }
        announcements = new ArrayList<>();
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AnnouncementAdapter(announcements);
        adapter.setOnItemClickListener(new AnnouncementItemClickListener(this));
        mList.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the first result has a list to
        // fill.
        mPresenter.loadAnnouncements(teamId);
    }

    @Override
    protected void initListener() {
        OverScrollDecoratorHelper.setUpOverScroll(mList, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement_list;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK with one of the two known codes; a cancelled edit or create
        // keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT || requestCode == REQUEST_CODE_NEW) {
                mPresenter.loadAnnouncements(teamId);
            }
        }
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        // Only the retry button is bound to this handler, and it repeats the initial load for the
        // same team.
        switch (view.getId()) {
            case R.id.btn_retry:
                mPresenter.loadAnnouncements(teamId);
                break;
        }
    }

    public static AnnouncementListFragment newInstance(String teamId, boolean edit) {
        Bundle bundle = new Bundle();
        bundle.putString(TEAM_ID_KEY, teamId);
        bundle.putBoolean(EDIT_KEY, edit);
        AnnouncementListFragment fragment = new AnnouncementListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AnnouncementListPresenter createPresenter() {
        return new AnnouncementListPresenter(this, this);
    }

    @Override
    public void showAnnouncements(List<AnnouncementInfo> announcements) {
        // A null argument clears the old items and then leads to the empty layout.
        this.announcements.clear();
        if (announcements != null) {
            this.announcements.addAll(announcements);
            adapter.notifyDataSetChanged();
        }
        // Example: three announcements show the content layout, while none (or null) show the
        // empty layout; both paths hide the error layout.
        if (this.announcements.size() == 0) {
            mLayoutContent.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutError.setVisibility(View.GONE);
        } else {
            mLayoutContent.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.GONE);
        }
    }
}
