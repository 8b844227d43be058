/*
 * Shows the user's tasks as a paged, pull-to-refreshable list under a header with day and all-time
 * totals, switching among loading, empty, error and list panes. initView inflates the header and
 * builds the adapter over the shared tasks list. It registers the refresh, load-more and
 * item-click handlers, then requests the first page and the statistics. Pages arrive in
 * onTasksLoaded and totals in showMoneyStatistics. Tapping a row opens a dialog for that task.
 */
package com.pelrevel.nim.module.mine.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.MyTaskDetailEntity;
import com.pelrevel.nim.api.result.entity.MyTaskEntity;
import com.pelrevel.nim.api.result.entity.UserStatisticMoneyEntity;
import com.pelrevel.nim.dialog.TaskDetailDialog;
import com.pelrevel.nim.mvp.mine.presenter.MyTaskPresenter;
import com.pelrevel.nim.mvp.mine.view.MyTaskView;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.MyTaskAdapter;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 类描述：  我的任务
 */
public class MyTaskFragment extends BaseMvpFragment<MyTaskPresenter> implements MyTaskView {

    @BindView(R.id.top_bar)
    TopBar topBar;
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
    /**
     * The header is added to the adapter, not to tasks, so tasks.size() counts only real tasks and
     * stays usable as the paging offset.
     */
    View headerView;
    List<MyTaskEntity> tasks;
    private MyTaskAdapter adapter;
    /**
     * These are found inside the header by bindHeaderViews, not by the view binder, so they are
     * set only after initView has run.
     */
    TextView todayMoneyView;
    TextView totalMoneyView;

    public static MyTaskFragment newInstance() {
        return new MyTaskFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected void initData() {

    }

    private void showContent() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    private void showError() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    public void showLoading() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }


    @Override
    protected void initView() {
        topBar.setTitle("我的任务");
        topBar.addLeftBackImageButton().setOnClickListener(view -> pop());
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_my_task_head, null);
        bindHeaderViews(headerView);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        tasks = new ArrayList<>();
        adapter = new MyTaskAdapter(tasks);
        adapter.addHeaderView(headerView);
        mList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openTaskDetail(tasks.get(position)));
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getMyTaskList(0);
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            public void onLoadMoreRequested() {
                // The next page starts at the number of tasks held: 20 loaded rows request offset
                // 20.
                mPresenter.getMyTaskList(tasks.size());
            }
        });
        // The first page and the statistics are two separate requests. The header text views are
        // bound before the statistics request is sent.
        mPresenter.getMyTaskList(0);
        mPresenter.getMoneyStatistics();

    }


    private void bindHeaderViews(View headerView) {
        todayMoneyView = headerView.findViewById(R.id.tv_money_today);
        totalMoneyView = headerView.findViewById(R.id.tv_money_total);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.refreshComplete();
    }

    @Override
    protected MyTaskPresenter createPresenter() {
        return new MyTaskPresenter(this, this);
    }

    /**
     * The parameter tasks shadows the field, so this.tasks is the shared list. Offset 0 clears it
     * before appending, and null data appends nothing. With total 30, a first page of 20 leaves 20
     * < 30 and calls loadMoreComplete; a page at offset 20 bringing the size to 30 calls
     * loadMoreEnd. An empty result shows the empty pane and leaves the load-more state alone.
     */
    @Override
    public void onTasksLoaded(List<MyTaskEntity> tasks, int offset, int total) {
        if (offset == 0) {
            this.tasks.clear();
        }
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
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

    /**
     * Only an empty list swaps to the loading pane; refreshes over rows already shown keep them
     * visible.
     */
    @Override
    public void onLoadStart() {
        if (tasks.size() == 0) {
            showLoading();
        }
    }

    /**
     * code and msg are not used. An empty list gets the error pane; otherwise the rows stay and a
     * toast appears. Either way the load-more footer is marked failed.
     */
    @Override
    public void onLoadError(int code, String msg) {
        if (tasks.size() == 0) {
            showError();
        } else {
            showToast("加载失败～");
        }
        adapter.loadMoreFail();
    }

    /**
     * statistic is dereferenced, so it must not be null. Each figure is shown as the number plus
     * the 金币 suffix, but a zero value gets the fixed text "0金币" rather than the number's own
     * formatting.
     */
    @Override
    public void showMoneyStatistics(UserStatisticMoneyEntity statistic) {
        if (statistic.getSumDay() != 0){
            todayMoneyView.setText(statistic.getSumDay() + "金币");
        }else {
            todayMoneyView.setText("0金币");
        }
        if (statistic.getSumAll() != 0){
            totalMoneyView.setText(statistic.getSumAll() + "金币");
        }else {
            totalMoneyView.setText("0金币");
        }

    }

    /**
     * Shows the task in a dialog on the host activity rather than pushing a new fragment.
     */
    private void openTaskDetail(MyTaskEntity task) {
        TaskDetailDialog dialog = new TaskDetailDialog(mActivity);
        dialog.setTask(task);
        dialog.showDialog();
    }

    /**
     * Detail results are ignored here; the row click builds its dialog from the list entity
     * without a detail request.
     */
    @Override
    public void onTaskDetailLoaded(MyTaskDetailEntity detail) {
    }
}
