/*
 * Lists betting orders for one game type, taken from the fragment arguments, with pull-to-refresh
 * and paged loading. initView wires the adapter, item clicks and the refresh and load-more
 * handlers, then requests the first page. The presenter reports back through showLoadingIfEmpty,
 * onDataLoaded, onDataError and onRefreshComplete. The bettingOrders list backs the adapter, and
 * whether it is empty decides if loading and errors take the whole screen or leave the orders
 * visible. showOrderDetail presents a single order in a detail dialog.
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
 * Betting orders on the game type passed in the arguments. The empty pane is bound to
 * layout_game_empty.
 */
public class HistoryOrderFragment extends BaseMvpFragment<BettingOrderPresenter> implements BettingOrderView {


    /**
     * Bundle key written by newInstance and read back in initView.
     */
    private static final String ARG_KEY_ID = "KEY_ID";

    String gameType;
    @BindView(R.id.refreshLayout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;
    @BindView(R.id.layout_game_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.list)
    RecyclerView mList;

    /**
     * Created in initView. Every view callback reads its size, so none may run before initView.
     */
    List<MyBettingEntity> bettingOrders;

    MyBettingAdapter adapter;

    /**
     * initView reads the game type from the arguments, so the fragment must be built here.
     * Otherwise getArguments() is null.
     */
    public static HistoryOrderFragment newInstance(String gameType) {
        Bundle bundle = new Bundle();
        HistoryOrderFragment fragment = new HistoryOrderFragment();
        bundle.putString(ARG_KEY_ID, gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BettingOrderPresenter createPresenter() {
        return new BettingOrderPresenter(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_order;
    }

    private void showError() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    private void showEmpty() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    private void showContent() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initView() {
        bettingOrders = new ArrayList<>();
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyBettingAdapter(bettingOrders, 2);
        mList.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryOrderItemClickListener(this));
        // gameType is read before the first load below. The refresh and load-more handlers use it
        // later.
        gameType = getArguments().getString(ARG_KEY_ID);
        mRefreshLayout.setPtrHandler(new HistoryOrderRefreshHandler(this));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new HistoryOrderLoadMoreListener(this));
        mPresenter.loadBettingOrders(gameType, 0, 3);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoadingIfEmpty() {
        // An existing list stays on screen during reloads; only an empty one is swapped for the
        // loading pane.
        if (bettingOrders.size() == 0) {
            showLoadingView();
        }
    }


    @Override
    public void onRefreshComplete() {
        // Closes the refresh layout's pull-to-refresh indicator.
        mRefreshLayout.refreshComplete();
    }

    @OnClick({R.id.btn_retry, R.id.btn_refresh})
    public void onViewClicked(View view) {
        // Retry and refresh send the same request as the first load. They restart from offset 0,
        // so onDataLoaded replaces the list.
        switch (view.getId()) {
            case R.id.btn_retry:
                mPresenter.loadBettingOrders(gameType, 0, 3);
                break;
            case R.id.btn_refresh:
                mPresenter.loadBettingOrders(gameType, 0, 3);
                break;
        }
    }

    void showOrderDetail(MyBettingEntity bettingOrder) {

        // A new dialog is built on the host activity for every call and is given the order before
        // it is shown.
        BettingDetailDialog bettingDetailDialog = new BettingDetailDialog(mActivity);
        bettingDetailDialog.setEntity(bettingOrder);
        bettingDetailDialog.show();
    }

    /**
     * Here offset comes before total, as in the lottery history.
     */
    @Override
    public void onDataLoaded(List<MyBettingEntity> myBettings, int offset, int total) {
        // the first page replaces the current list
        if (offset == 0) {
            bettingOrders.clear();
        }
        if (myBettings != null) {
            bettingOrders.addAll(myBettings);
        }
        adapter.notifyDataSetChanged();
        // Example: total is 12 and pages hold 5. Counts of 5 and then 10 are below 12, so
        // loadMoreComplete keeps paging open; at 12, loadMoreEnd stops it. If the first reply is
        // null or empty, the list is cleared and the empty pane appears.
        if (bettingOrders.size() == 0) {
            showEmpty();
        } else {
            showContent();
            if (bettingOrders.size() >= total) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void onDataError(int code, String msg) {
        // code and msg are not shown. An empty list gets the full error pane; otherwise a generic
        // toast appears and the loaded orders stay visible.
        if (bettingOrders.size() == 0) {
            showError();
        } else {
            showToast("加载失败～");
        }
        // Runs for every failure, whether it hit the first page or a later one.
        adapter.loadMoreFail();
    }
}
