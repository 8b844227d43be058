/*
 * Lists the customers the presenter returns in a RecyclerView, with pull-to-refresh and an empty
 * view. The presenter calls showCustomers with each result. The adapter draws from customerList,
 * the list this fragment fills.
 */
package com.pelrevel.nim.module.contact.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.adapter.CustomerAdapter;
import com.pelrevel.nim.mvp.contact.presenter.CustomerListPresenter;
import com.pelrevel.nim.mvp.contact.view.CustomerListView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;

/**
 * The customers the user invited (queryCustomerList); a tap opens a chat with the customer.
 */
public class CustomerListFragment extends BaseMvpFragment<CustomerListPresenter> implements CustomerListView {
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    final List<UserInfo> customerList = new ArrayList<>();
    private CustomerAdapter adapter;
    private SwipeRefreshLayout mSwipeLayout;
    private View mLayoutEmpty;

    @Override
    protected CustomerListPresenter createPresenter() {
        return new CustomerListPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_list;
    }

    @Override
    protected void initView() {
        mSwipeLayout = getView().findViewById(R.id.swipe_layout);
        mLayoutEmpty = getView().findViewById(R.id.layout_empty);
        RecyclerView list = getView().findViewById(R.id.rv_customer);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CustomerAdapter(customerList);
        adapter.setOnItemClickListener(new CustomerItemClickListener(this));
        list.setAdapter(adapter);
        // A swipe goes to the refresh listener.
        mSwipeLayout.setOnRefreshListener(new CustomerRefreshListener(this));
    }

    @Override
    protected void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch runs here instead of in initView.
        mPresenter.refresh();
    }

    @Override
    public void showCustomers(List<UserInfo> customers) {
        // Stops the spinner on every result, the empty one too.
        mSwipeLayout.setRefreshing(false);
        customerList.clear();
        // A null result counts as no customers.
        if (customers != null) {
            customerList.addAll(customers);
        }
        adapter.notifyDataSetChanged();
        // With an empty list only the empty view shows.
        mLayoutEmpty.setVisibility(customerList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
