/*
 * Shows the bulletin list in pages. initView sets up the adapter with load-more and item listeners
 * and a pull-to-refresh handler, then asks the presenter for offset 0. Results return through the
 * NoticeView callbacks, which merge pages into bulletins and tell the adapter whether more can
 * load.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.NoticeAdapter;
import com.pelrevel.nim.mvp.mine.presenter.BulletinPresenter;
import com.pelrevel.nim.mvp.mine.view.NoticeView;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;

/**
 * Paged bulletin list (the notice list's layout); the list's size is the next page's offset. A tap
 * opens the bulletin through the parent screen.
 */
public class BulletinFragment extends BaseMvpFragment<BulletinPresenter> implements NoticeView {

    /**
     * Shared with the adapter, which is built on this same list, so changes here show after
     * notifyDataSetChanged.
     */
    List<NoticeInfo> bulletins = new ArrayList<>();
    private NoticeAdapter adapter;
    private CommonRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected BulletinPresenter createPresenter() {
        return new BulletinPresenter(this, this);
    }

    @Override
    protected void initView() {
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NoticeAdapter(bulletins, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BulletinLoadMoreListener(this));
        adapter.setOnItemClickListener(new BulletinItemClickListener(this));
        list.setAdapter(adapter);
        mRefreshLayout.setPtrHandler(new BulletinRefreshHandler(this));
        mPresenter.getBulletinList(0);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onNoticesLoaded(List<NoticeInfo> data, int offset, int total) {
        // Offset 0 is a first load or a refresh, so the old rows go before the new page is added.
        if (offset == 0) {
            bulletins.clear();
        }
        bulletins.addAll(data);
        adapter.notifyDataSetChanged();
        getView().findViewById(R.id.layout_empty).setVisibility(bulletins.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, with a total of 25 and pages of 10, the size is 25 after the third page, so
        // load-more ends; at 20 it stays on.
        if (bulletins.size() >= total) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadError() {
        showToast("加载失败～");
        // Marks the load-more footer as failed instead of leaving it loading.
        adapter.loadMoreFail();
    }

    @Override
    public void finishRefresh() {
        // Ends the pull-to-refresh animation.
        mRefreshLayout.refreshComplete();
    }
}
