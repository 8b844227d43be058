/*
 * Shows the user's coin transaction history as a paged list, with a right-side drawer for
 * filtering by type and date range. loadData builds a query from the page position and the active
 * filters and passes it to WalletDetailPresenter, which answers through showWalletDetails,
 * showLoading, showError and showWalletTypes. refreshMode is set by loadData and read by
 * showWalletDetails to decide whether results replace or extend details. The drawer's inputs take
 * effect only when Sure copies them into accType, startDate and endDate and reloads from the first
 * row.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.WalletDetail;
import com.pelrevel.nim.api.result.entity.WalletType;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.WalletDetailAdapter;
import com.pelrevel.nim.module.mine.adapter.WalletTypeAdapter;
import com.pelrevel.nim.mvp.mine.presenter.WalletDetailPresenter;
import com.pelrevel.nim.mvp.mine.view.WalletDetailView;
import com.pelrevel.nim.util.DatePickerHelper;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 金币明细页面
 */
public class WalletDetailFragment extends BaseMvpFragment<WalletDetailPresenter> implements WalletDetailView {

  /**
   * Rows requested per call, and the page size behind the startRow arithmetic.
   */
  private static final int PAGE_SIZE = 20;

  @BindView(R.id.top_bar) TopBar mTopBar;
  @BindView(R.id.list) RecyclerView mList;
  @BindView(R.id.tv_start_time) TextView mTvStartTime;
  @BindView(R.id.tv_end_time) TextView mTvEndTime;
  @BindView(R.id.list_type) RecyclerView mListType;
  @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
  @BindView(R.id.refreshLayout) CommonRefreshLayout mRefreshLayout;
  @BindView(R.id.layout_empty) LinearLayout mLayoutEmpty;
  @BindView(R.id.layout_error) LinearLayout mLayoutError;

  /**
   * Active filters sent with each query; empty or null values are left out of the request.
   */
  private String startDate = "";
  private String endDate = "";
  private String accType;

  /**
   * Copy of the types received in showWalletTypes; the adapter's selected position indexes into
   * it.
   */
  private List<WalletType> walletTypes;
  private List<WalletDetail> details;
  private int refreshMode = 0; // 0刷新 1加载更多

  private WalletDetailAdapter adapter;
  /**
   * Null until showWalletTypes runs, which is why reset and sure check it first.
   */
  WalletTypeAdapter typeAdapter;

  public static WalletDetailFragment newInstance() {
    Bundle bundle = new Bundle();

    WalletDetailFragment fragment = new WalletDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_wallet_detail;
  }

  @Override
  protected void initData() {
    // ARGB colour: black at alpha 0x32 out of 0xFF, giving a light dimming behind the open drawer.
    mDrawerLayout.setScrimColor(0x32000000);
    mPresenter.start();
  }

  @Override
  protected void initView() {
    mTopBar.setTitle("金币明细");
    mTopBar.addLeftBackImageButton().setOnClickListener(new WalletDetailBackClickListener(this));
    mTopBar.addRightTextButton("筛选", R.id.topbar_item_right_text1).setOnClickListener(new WalletFilterClickListener(this));

    mList.setLayoutManager(new LinearLayoutManager(mContext));
    mList.setHasFixedSize(true);

    // This list is handed to the adapter and later changed in place, with each change followed by
    // notifyDataSetChanged.
    details = new ArrayList<>();
    adapter = new WalletDetailAdapter(details);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    adapter.setEnableLoadMore(true);
    adapter.setOnLoadMoreListener(new WalletLoadMoreListener(this));

    mRefreshLayout.setPtrHandler(new WalletRefreshListener(this));
    mList.setAdapter(adapter);

    // The first page is requested as soon as the views are set up.
    loadData(0);
  }

  /**
   * Must run after initView has created details, because load-more mode reads its size.
   */
  final void loadData(int refreshMode) {

    this.refreshMode = refreshMode;

    Map<String, String> map = new ArrayMap<>();
    if (refreshMode == 0) {

      map.put("startRow", "0");
    } else {
      // Paging continues from the rows already held; after two full pages of 20, for example,
      // startRow is "40".
      map.put("startRow", "" + details.size());
    }

    map.put("pageSize", PAGE_SIZE + "");

    if(!TextUtils.isEmpty(accType)){
      map.put("accType", accType);
    }

    // The dates used here are the dash-free strings set by the Sure button.
    if(!TextUtils.isEmpty(endDate)){
      map.put("endDate", endDate);
    }

    if(!TextUtils.isEmpty(startDate)){
      map.put("startDate", startDate);
    }

    mPresenter.queryWalletDetail(map);
  }

  @OnClick({R.id.btn_refresh, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_reset, R.id.btn_sure, R.id.btn_retry})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_refresh:
        loadData(0);
        break;
      case R.id.btn_retry:
        loadData(0);
        break;
      case R.id.tv_start_time:
        showDatePicker(1);
        break;
      case R.id.tv_end_time:
        showDatePicker(2);
        break;
      case R.id.btn_reset:
        // Reset clears only the drawer's inputs; accType and the dates keep their applied values
        // until Sure is pressed.
        mTvStartTime.setText("");
        mTvEndTime.setText("");
        if(null != typeAdapter){
          // -1 means no type is selected; Sure turns it into an empty accType.
          typeAdapter.setSelectedPosition(-1);
          typeAdapter.notifyDataSetChanged();
        }
        break;
      case R.id.btn_sure:
        // Before the types have arrived nothing is applied, including the dates.
        if(null == typeAdapter){
          return;
        }

        int selectedPosition = typeAdapter.getSelectedPosition();
        // A selection of -1 or one out of range clears the type filter.
        if(selectedPosition >= 0 && selectedPosition < walletTypes.size()){
          accType = walletTypes.get(selectedPosition).getName();
        } else {
          accType = "";
        }

        // Turns the picker's dashed text into eight digits; an empty field stays empty and is then
        // left out of the query.
        startDate = mTvStartTime.getText().toString().replaceAll("-", "");
        endDate = mTvEndTime.getText().toString().replaceAll("-", "");

        // New filters change the result set, so loading restarts at row 0.
        loadData(0);


        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        break;
    }
  }

  private void showDatePicker(int type) {
    String date;
    if(type == 1){
      date = mTvStartTime.getText().toString();
    } else {
      date = mTvEndTime.getText().toString();
    }
    // The current text is passed as the picker's initial value, and the listener writes the chosen
    // date back into the same field.
    DatePickerHelper.showPicker(mContext, new TimeSelectListener(this, type), date);
  }

  @Override public boolean onBackPressedSupport() {
    // The back press is consumed only while the drawer is open. Otherwise the base class handles it.
    if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
      mDrawerLayout.closeDrawer(Gravity.RIGHT);
      return true;
    } else {
      return super.onBackPressedSupport();
    }
  }

  @Override protected WalletDetailPresenter createPresenter() {
    return new WalletDetailPresenter(this, this);
  }

  @Override public void showWalletDetails(List<WalletDetail> details, int count) {
    // Mode 0 replaces the list and mode 1 appends the new page to it.
    if (refreshMode == 0) {
      this.details.clear();
    }
    this.details.addAll(details);
    adapter.notifyDataSetChanged();
    // count is treated as the total number of rows; with 45, pages of 20 give 20 and 40 (more to
    // load) and then 45, which ends load-more.
    if (this.details.size() >= count) {
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
    }

    // An empty result, including one after filtering, switches to the empty layout.
    if(this.details.size() == 0){
      mRefreshLayout.setVisibility(View.GONE);
      mLayoutEmpty.setVisibility(View.VISIBLE);
      mLayoutError.setVisibility(View.GONE);
    } else {
      mRefreshLayout.setVisibility(View.VISIBLE);
      mLayoutEmpty.setVisibility(View.GONE);
      mLayoutError.setVisibility(View.GONE);
    }
  }

  @Override
  public void showLoading() {
    // Rows already on screen stay visible during a reload; the list is hidden only when nothing
    // has loaded yet.
    if(details.size() == 0){
      mRefreshLayout.setVisibility(View.GONE);
      mLayoutEmpty.setVisibility(View.GONE);
      mLayoutError.setVisibility(View.GONE);
    }
  }

  @Override
  public void finishRefresh() {
    mRefreshLayout.refreshComplete();
  }

  @Override
  public void showError() {
    // With no rows the full-screen error layout appears; otherwise only the load-more footer shows
    // the failure.
    if(details.size() == 0){
      mRefreshLayout.setVisibility(View.GONE);
      mLayoutEmpty.setVisibility(View.GONE);
      mLayoutError.setVisibility(View.VISIBLE);
    } else {
      adapter.loadMoreFail();
    }
  }

  @Override
  public void showWalletTypes(List<WalletType> types) {
    // Each call builds a fresh list and a new adapter, so any earlier selection is discarded.
    walletTypes = new ArrayList<>();
    walletTypes.addAll(types);

    // Types are laid out in two columns.
    mListType.setLayoutManager(new GridLayoutManager(mContext, 2));
    mListType.setHasFixedSize(true);
    typeAdapter = new WalletTypeAdapter(walletTypes);
    typeAdapter.setOnItemClickListener(new WalletTypeItemClickListener(this));
    mListType.setAdapter(typeAdapter);
  }
}
