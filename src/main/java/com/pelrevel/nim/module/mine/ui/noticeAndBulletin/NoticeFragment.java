/*
 * Shows a paged, pull-to-refreshable list of notices and switches between four panes: loading,
 * empty, error and the list. initView builds the list, the adapter and the listeners, then
 * requests offset 0. The presenter's calls to onLoadStart, onNoticesLoaded, onLoadError and
 * finishRefresh choose the pane and drive the adapter's load-more state. The load-more, refresh
 * and item-click listener classes hold this fragment and read its notices and adapter fields
 * directly.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.mvp.mine.presenter.NoticePresenter;
import com.pelrevel.nim.mvp.mine.view.NoticeView;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.NoticeAdapter;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;

public class NoticeFragment extends BaseMvpFragment<NoticePresenter> implements NoticeView {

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
    NoticeAdapter adapter;
    /**
     * This list is shared with the adapter and the listeners, and its size is the offset for the
     * next page. It is created in initView, so load callbacks must not arrive before then.
     */
    List<NoticeInfo> notices;

    public static NoticeFragment newInstance(){
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initData() {

    }

    /**
     * Each of the four show methods makes exactly one pane visible and hides the other three, so
     * the last one called decides what is on screen.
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

    @Override
    public void finishRefresh() {
        mRefreshLayout.refreshComplete();
    }

    /**
     * A failure with nothing loaded swaps in the error pane. If rows are already shown, they stay
     * and only a toast appears. In both cases the load-more footer is put into its failed state.
     */
    @Override
    public void onLoadError() {
        if(notices.size()==0){
            showError();
        }else{
            showToast("加载失败～");
        }
        adapter.loadMoreFail();
    }

    /**
     * Only an empty list swaps to the loading pane, so a refresh or next-page request over visible
     * rows keeps them on screen.
     */
    @Override
    public void onLoadStart() {
        if(notices.size()==0){
            showLoading();
        }
    }

    public void showLoading() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters: notices must exist before the adapter that wraps it and the listeners that
     * read it. The first request goes out last, once the adapter and the handlers are attached.
     */
    @Override
    protected void initView() {
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        notices = new ArrayList<>();
        adapter = new NoticeAdapter(notices,"1");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new NoticeLoadMoreListener(this));
        mList.setAdapter(adapter);
        mRefreshLayout.setPtrHandler(new NoticeRefreshHandler(this));
        adapter.setOnItemClickListener(new NoticeItemClickListener(this));
        mPresenter.getNoticeList(0);
    }

    @OnClick({R.id.btn_retry, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                mPresenter.getNoticeList(0);
                break;
            case R.id.btn_refresh:
                mPresenter.getNoticeList(0);
                break;
        }
    }


    /**
     * Offset 0 marks a fresh first page, so the old rows are cleared before appending, and null
     * data appends nothing. Example: with total 45, a first page of 20 leaves 20 < 45, so
     * loadMoreComplete keeps paging on. Pages at offsets 20 and 40 bring the size to 45, and
     * loadMoreEnd stops further requests. An empty result shows the empty pane and leaves the
     * load-more state alone.
     */
    @Override
    public void onNoticesLoaded(List<NoticeInfo> data, int offset, int total) {
        if(offset==0){
            notices.clear();
        }
        if(data!=null){
            notices.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if(notices.size()==0){
            showEmpty();
        }else{
            showContent();
            if(notices.size()>=total){
                adapter.loadMoreEnd();
            }else{
                adapter.loadMoreComplete();
            }
        }
    }


    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this,this);
    }
}
