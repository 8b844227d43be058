/*
 * Shows the task center: a paged, pull-to-refreshable task list, a text block from the task
 * configuration, and two scrolling text strips fed from one message list. initView builds the list
 * and the adapter, then requests the configuration, the first task page and the scroll messages.
 * These come back through showTaskConfig, onTasksLoaded and showScrollMessages. Tapping a task
 * starts its detail fragment, the top bar's right button starts the user's own task list, and
 * onDestroyView stops both strips.
 */
package com.pelrevel.nim.module.mine.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.TaskCenterEntity;
import com.pelrevel.nim.api.result.entity.TaskCenterScrollEntity;
import com.pelrevel.nim.api.result.entity.TaskConfigEntity;
import com.pelrevel.nim.mvp.mine.presenter.TaskCenterPresenter;
import com.pelrevel.nim.mvp.mine.view.TaskCenterView;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.TaskCenterAdapter;
import com.pelrevel.nim.widget.CustomLoadMoreView;
import com.pelrevel.nim.widget.ScrollTextView;
import com.pelrevel.nim.widget.ScrollTextViewRed;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class TaskCenterFragment extends BaseMvpFragment<TaskCenterPresenter> implements TaskCenterView, TaskCenterAdapter.OnTaskItemClickListener {

    @BindView(R.id.top_bar)
    TopBar topBar;
    /**
     * The two strips get parallel lists built in showScrollMessages, so entry i of each comes from
     * the same message.
     */
    @BindView(R.id.marqueeText)
    ScrollTextView marqueeText;
    @BindView(R.id.marqueeTextred)
    ScrollTextViewRed marqueeTextred;
    @BindView(R.id.refreshLayout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.list)
    RecyclerView mList;
    TaskCenterAdapter adapter;
    /**
     * ll_list is shown and hidden together with the refresh layout in every pane switch.
     */
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.tv_center_content)
    TextView tv_center_content;
    /**
     * Shared with the adapter, and its size is the next page offset. It stays null until initView
     * runs.
     */
    List<TaskCenterEntity> tasks;

    public static TaskCenterFragment newInstance() {
        return new TaskCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_center;
    }

    @Override
    protected void initData() {

    }

    private void showContent() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        ll_list.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        ll_list.setVisibility(View.GONE);
    }

    private void showError() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        ll_list.setVisibility(View.GONE);
    }

    public void showLoading() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        ll_list.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStart() {
        // The null check covers a call that arrives before initView has created the list.
        if (tasks != null) {
            if (tasks.size() == 0) {
                showLoading();
            }
        }

    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.refreshComplete();
    }

    /**
     * Null data skips the whole update, so rows, panes and load-more state stay as they were.
     * Otherwise offset 0 clears the old rows first. With total 25, a first page of 20 leaves 20 <
     * 25 and calls loadMoreComplete; a page at offset 20 bringing the size to 25 calls
     * loadMoreEnd.
     */
    @Override
    public void onTasksLoaded(List<TaskCenterEntity> tasks, int offset, int total) {
        if (tasks != null) {
            if (offset == 0) {
                this.tasks.clear();
            }
            this.tasks.addAll(tasks);
            adapter.notifyDataSetChanged();
            if (this.tasks.size() == 0) {
                showEmpty();
            } else {
                showContent();
                if (this.tasks.size() >= total) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }

    }

    /**
     * msg is not shown. An empty list gets the error pane, while rows already shown or a null list
     * take the toast branch. The load-more footer is then marked failed.
     */
    @Override
    public void onLoadError(String msg) {
        if (tasks != null && tasks.size() == 0) {
            showError();
        } else {
            showToast("加载失败～");
        }
        adapter.loadMoreFail();
    }



    /**
     * position indexes tasks directly. The adapter reports it through its own
     * OnTaskItemClickListener, registered in initView.
     */
    @Override
    public void onTaskClick(int position) {
        start(TaskDetailFragment.newInstance(tasks.get(position)));
    }

    @Override
    protected void initView() {
        topBar.setTitle("任务中心");
        topBar.addLeftBackImageButton().setOnClickListener(view -> pop());
        // The right button pushes a new MyTaskFragment each time it is tapped.
        topBar.addRightTextButton("我的任务", R.id.topbar_item_right_text1).setOnClickListener(view -> start(MyTaskFragment.newInstance()));
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        tasks = new ArrayList<>();
        adapter = new TaskCenterAdapter(tasks);
        adapter.setOnTaskItemClickListener(this);
        mList.setAdapter(adapter);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getTaskList(0);
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                mPresenter.getTaskList(tasks.size());
            }
        });
        // Refresh and load-more only call getTaskList, so the description and the strips are
        // fetched once per initView.
        mPresenter.getTaskConfig();
        mPresenter.getTaskList(0);
        mPresenter.getScrollList();
    }

    /**
     * Stops both scrolling strips before handing off to the base teardown.
     */
    @Override
    public void onDestroyView() {
        marqueeText.stopScroll();
        marqueeTextred.stopScroll();
        super.onDestroyView();
    }


    /**
     * A null configuration leaves the description text as it was.
     */
    @Override
    public void showTaskConfig(TaskConfigEntity info) {
        if (info != null) tv_center_content.setText(info.getTaskDesc());
    }

    @Override
    protected TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter(this, this);
    }

    /**
     * An empty scroll result is ignored, and the strips are not touched.
     */
    @Override
    public void onScrollMessagesEmpty(String msg) {

    }

    /**
     * Builds task names for the first strip and coin values with the 金币 suffix for the second, in
     * the same order, then starts both. A null or empty list changes nothing, so no scroll is
     * started.
     */
    @Override
    public void showScrollMessages(List<TaskCenterScrollEntity> list) {
        List<String> infos = new ArrayList<>();
        List<String> moneys = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                infos.add(list.get(i).getTaskName());
                moneys.add(list.get(i).getCoin() + "金币");
            }
            marqueeText.setList(infos);
            marqueeTextred.setList(moneys);
            marqueeText.startScroll();
            marqueeTextred.startScroll();
        }
    }
}
