/*
 * Tab listing today's unsettled betting orders for one game type. initView builds the list, wires
 * refresh, load-more and item clicks, then requests the first page; each request from this
 * fragment passes a trailing 1. Results arrive through onDataLoaded or onDataError, which update
 * the shared entries list and choose one of four panels: loading, empty, error or the refreshable
 * list. Tapping an order opens its detail dialog.
 */
package com.pelrevel.nim.module.find.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.nim.api.result.entity.MyBettingEntity;
import com.pelrevel.nim.dialog.BettingDetailDialog;
import com.pelrevel.nim.mvp.game.presenter.BettingOrderPresenter;
import com.pelrevel.nim.mvp.game.view.BettingOrderView;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.MyBettingAdapter;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 今日未结算
 */

public class NoSettlementFragment extends BaseMvpFragment<BettingOrderPresenter> implements BettingOrderView {

    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;
    @BindView(R.id.layout_game_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.refreshLayout)
    CommonRefreshLayout mRefreshLayout;

    MyBettingAdapter adapter;
    List<MyBettingEntity> entries;

    /**
     * Each of the four show methods makes exactly one panel visible and hides the other three.
     */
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

    /**
     * The loading panel appears only over an empty list, so a refresh or a load-more keeps the
     * current rows on screen.
     */
    @Override
    public void showLoadingIfEmpty() {
        //当前是否为空，为按布局显示
        if (entries.size() == 0) {
            showLoading();
        }
    }

    /**
     * Stops the pull-down indicator; onDataLoaded and onDataError do not do this themselves.
     */
    @Override
    public void onRefreshComplete() {
        //刷新结束
        mRefreshLayout.refreshComplete();
    }

    String gameType;

    public static NoSettlementFragment newInstance(String gameType) {
        Bundle args = new Bundle();
        NoSettlementFragment fragment = new NoSettlementFragment();
        args.putString(ARG_KEY_ID, gameType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_settlement;
    }

    private static final String ARG_KEY_ID = "KEY_ID";

    @Override
    protected void initView() {
        // entries must exist before any callback runs, because showLoadingIfEmpty, onDataLoaded
        // and onDataError all read it.
        entries = new ArrayList<>();
        gameType = getArguments().getString(ARG_KEY_ID);

        mList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyBettingAdapter(entries, 1);
        mList.setAdapter(adapter);

        adapter.setOnItemClickListener(new NoSettlementItemClickListener(this));

        // A pull-down refresh reloads from offset 0, so the result replaces the list.
        mRefreshLayout.setPtrHandler(new NoSettlementRefreshHandler(this));
        //上拉加载
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new NoSettlementLoadMoreListener(this));
        //加载必要的数据
        mPresenter.loadBettingOrders(gameType, 0, 1);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Both buttons reload the first page; any other id is ignored.
     */
    @OnClick({R.id.btn_retry, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
            case R.id.btn_retry:
                mPresenter.loadBettingOrders(gameType, 0, 1);
                break;
        }
    }


    @Override
    protected BettingOrderPresenter createPresenter() {
        return new BettingOrderPresenter(this, this);
    }

    /**
     * Builds a new dialog on the host activity for each tap and shows the given order.
     */
    void openDetail(MyBettingEntity entry) {
        BettingDetailDialog bettingDetailDialog = new BettingDetailDialog(mActivity);
        bettingDetailDialog.setEntity(entry);
        bettingDetailDialog.show();
    }

    /**
     * Offset 0 marks a first page or refresh and drops the old rows, while other offsets append.
     * For example, with 20 rows held and a total of 45, a page of 20 gives 40 rows and
     * loadMoreComplete; the next page of 5 gives 45 and loadMoreEnd stops further requests.
     */
    @Override
    public void onDataLoaded(List<MyBettingEntity> data, int offset, int total) {
        //刷新清空旧数据
        if (offset == 0) {
            entries.clear();
        }
        //添加数据源
        if (data != null) {
            entries.addAll(data);
        }

        //列表刷新
        adapter.notifyDataSetChanged();

        //数据是否加载完成
        if (entries.size() == 0) {
            showEmpty();
        } else {
            showContent();
            //Rv状态的改变
            if (entries.size() >= total) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * The error panel appears only when no rows are shown; otherwise the rows stay and a toast
     * reports the failure. loadMoreFail runs in both cases, so the footer also resets after a
     * failed refresh.
     */
    @Override
    public void onDataError(int code, String message) {
        //数据是否为空
        if (entries.size() == 0) {
            showError();
        } else {
            showToast("加载失败～");
        }
        adapter.loadMoreFail();
    }


}
