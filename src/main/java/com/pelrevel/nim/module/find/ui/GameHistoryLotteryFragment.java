/*
 * Shows the draw history of one lottery as a paged list under a fixed header; the lottery id comes
 * from the fragment arguments. initView reads the id, wires the adapter, the pull-to-refresh
 * handler and the load-more handler, then requests offset 0. The presenter answers through
 * onDataLoaded, showLoadError and finishRefresh. The records list backs the adapter and also
 * serves as the paging cursor, since its size is the offset of the next page. Its size also
 * decides whether loading and errors replace the whole screen or leave the list showing.
 */
package com.pelrevel.nim.module.find.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.LotteryRecordEntity;
import com.pelrevel.nim.mvp.find.presenter.LotteryRecordPresenter;
import com.pelrevel.nim.mvp.find.view.LotteryRecordView;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.LotteryRecordAdapter;
import com.pelrevel.nim.widget.CustomLoadMoreView;
import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class GameHistoryLotteryFragment extends BaseMvpFragment<LotteryRecordPresenter> implements LotteryRecordView {

    /**
     * Bundle key shared by newInstance and initView for the lottery id.
     */
    private static final String ARG_KEY_ID = "KEY_ID";

    /**
     * Package-private so the refresh and load-more handlers can pass it to the presenter.
     */
    String lotteryId;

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

    LotteryRecordAdapter adapter;

    List<LotteryRecordEntity> records;


    /**
     * The id travels in the arguments bundle, which initView reads through getArguments(). A
     * fragment created any other way has null arguments there.
     */
    public static GameHistoryLotteryFragment newInstance(String id) {
        Bundle args = new Bundle();
        GameHistoryLotteryFragment fragment = new GameHistoryLotteryFragment();
        args.putString(ARG_KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }


    private View createHeaderView() {
        // Inflated without a parent, so the root's layout attributes from the XML are not turned
        // into layout params.
        return LayoutInflater.from(mActivity).inflate(R.layout.layout_game_histiory_head,null);
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(new GameHistoryBackClickListener(this));
        topBar.setTitle("历史开奖记录");
        lotteryId = getArguments().getString(ARG_KEY_ID);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        records = new ArrayList<>();
        adapter = new LotteryRecordAdapter(records);
        adapter.addHeaderView(createHeaderView());
        mList.setAdapter(adapter);

        mRefreshLayout.setPtrHandler(new LotteryRefreshHandler(this));
        // Load-more is set up after the adapter is attached. Each request goes through
        // LotteryLoadMoreHandler, which uses the current record count as the offset.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new LotteryLoadMoreHandler(this));
        // The first request runs only after the list, header and handlers are in place, so its
        // reply finds them ready.
        mPresenter.loadRecords(lotteryId,0);

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.btn_retry, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                mPresenter.loadRecords(lotteryId,0);
                break;
            case R.id.btn_refresh:
                mPresenter.loadRecords(lotteryId,0);
                break;
        }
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

    private void showLoadingState() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_history_lottery;
    }

    @Override
    protected LotteryRecordPresenter createPresenter() {
        return new LotteryRecordPresenter(this,this);
    }

    @Override
    public void showLoading() {
        // Only an empty list switches to the loading pane; a refresh or a next page keeps the
        // current records on screen.
        if (records.size() == 0){
            showLoadingState();
        }
    }

    @Override
    public void showLoadError() {
        if (records.size() == 0){
            showError();
        }else {
            showToast("加载失败～");
        }
        // Called on every failure, whether it hit the first page or a later one.
        adapter.loadMoreFail();
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.refreshComplete();
    }

    /**
     * Here offset comes before total.
     */
    @Override
    public void onDataLoaded(List<LotteryRecordEntity> lotteryRecordEntities, int offset, int total) {
        // the first page replaces the current list
        if (offset == 0){
            records.clear();
        }
        if (lotteryRecordEntities != null){
            records.addAll(lotteryRecordEntities);
        }
        adapter.notifyDataSetChanged();
        // Example: total is 30 and pages hold 10. After the first reply, 10 < 30, so
        // loadMoreComplete runs and the handler then asks for offset 10. Once 30 records are held,
        // loadMoreEnd stops further requests.
        if (records.size() == 0){
            showEmpty();
        }else {
            showContent();
            if (records.size() >= total){
                adapter.loadMoreEnd();
            }else {
                adapter.loadMoreComplete();
            }
        }
    }
}
