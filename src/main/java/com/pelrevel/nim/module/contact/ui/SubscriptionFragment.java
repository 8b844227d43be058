/*
 * Shows the subscription accounts in a swipe-to-refresh list, with an empty placeholder and a
 * footer that counts the loaded rows. onLazyInitView asks the presenter for a page at offset
 * loadedCount. The presenter answers through showSubscriptions, which appends the page, switches
 * between list and placeholder, and requests further pages until the held count reaches the
 * reported total. subscriptions is shared with SubscriptionAdapter, so it is changed in place and
 * each change is followed by notifyDataSetChanged. Taps and refresh gestures go to
 * SubscriptionItemClickListener and SubscriptionRefreshListener.
 */
package com.pelrevel.nim.module.contact.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.adapter.SubscriptionAdapter;
import com.pelrevel.nim.mvp.contact.presenter.SubscriptionPresenter;
import com.pelrevel.nim.mvp.contact.view.SubscriptionView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;

/**
 * 订阅号列表Fragment。
 */
public class SubscriptionFragment extends BaseMvpFragment<SubscriptionPresenter> implements SubscriptionView {
    @BindView(R.id.layout_empty)
    View             mLayoutEmpty;
    @BindView(R.id.list)
    RecyclerView     mList;
    @BindView(R.id.swipe_subscripe_layout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Taken from the footer inflated in initView rather than bound, so it is null until initView
     * has run.
     */
    TextView           tvTotal;

    /**
     * Shared with SubscriptionAdapter, which is built on this same instance; after initView this
     * class only clears and appends to it.
     */
    List<SubNumInfo> subscriptions;
    private SubscriptionAdapter adapter;
    // 分页偏移量，为0时重新加载
    int loadedCount = 0;

    @Override
    protected SubscriptionPresenter createPresenter() {
        return new SubscriptionPresenter(this, this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        // An existing list is kept, so recreating the view reuses the rows already held.
        if (subscriptions == null) {
            subscriptions = new ArrayList<SubNumInfo>();
        }
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_footer, null);
        tvTotal = footerView.findViewById(R.id.tv_total_content);
        adapter = new SubscriptionAdapter(subscriptions);
        adapter.addFooterView(footerView);
        mList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SubscriptionItemClickListener(this));
        // Starts on the placeholder until the first page arrives.
        showEmpty();
        mSwipeLayout.setColorSchemeColors(Color.parseColor("#9de49c"), Color.parseColor("#09bb07"));
        mSwipeLayout.setOnRefreshListener(new SubscriptionRefreshListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    public static SubscriptionFragment newInstance() {
        Bundle args = new Bundle();
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showList() {
        mLayoutEmpty.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void showSubscriptions(List<SubNumInfo> subscriptions, int totalNum) {
        mSwipeLayout.setRefreshing(false);
        // Offset 0 marks a fresh load, so earlier rows are dropped before the page is appended;
        // later pages are added to the end.
        if (loadedCount == 0) {
            this.subscriptions.clear();
        }
        if (subscriptions != null) {
            this.subscriptions.addAll(subscriptions);
        }
        adapter.notifyDataSetChanged();
        if (this.subscriptions.size() == 0) {
            showEmpty();
        } else {
            showList();
        }
        // Keeps requesting while fewer rows are held than totalNum, using the held count as the
        // next offset. For example, with totalNum 25 and pages of 10, it requests offsets 10 and
        // then 20, and stops once 25 rows are held, or when a page comes back empty.
        if (totalNum > this.subscriptions.size() && subscriptions != null && !subscriptions.isEmpty()) {
            loadedCount = this.subscriptions.size();
            mPresenter.loadSubscriptions(loadedCount);
        }
        // Counts all rows held, not only the page just received.
        tvTotal.setText(this.subscriptions.size() + "个订阅号");
    }

    @Override
    public void onRefreshDone() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onNoMore() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests from loadedCount, which is 0 on a new fragment, so that first answer clears any
        // rows held before.
        if (mPresenter != null) {
            mPresenter.loadSubscriptions(loadedCount);
        }
    }
}
