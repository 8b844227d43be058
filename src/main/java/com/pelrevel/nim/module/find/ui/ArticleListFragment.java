/*
 * Shows one category's articles in a RecyclerView with pull-to-refresh and load-more paging, 20
 * rows per request. initData creates the list and adapter, wires the refresh, item-click and
 * load-more listeners and requests the first page with loadData(0). loadData records in loadMode
 * whether the next result replaces or extends the list, and showArticles reads that flag when
 * results arrive. The list's size decides the screen state: with no rows, loading and errors take
 * the whole screen; with rows, an error only marks the load-more footer as failed.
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
import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.ArticleAdapter;
import com.pelrevel.nim.mvp.find.presenter.ArticleListPresenter;
import com.pelrevel.nim.mvp.find.view.ArticleListView;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListFragment extends BaseMvpFragment<ArticleListPresenter> implements ArticleListView {
    private static final String typeIdKey = "KEY_TYPEID";
    private static final int PAGE_SIZE = 20;
    private String typeId;

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.refreshLayout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    List<ArticleInfo> articles;
    private ArticleAdapter adapter;
    // 0 replaces the list on the next result, 1 appends to it
    private int loadMode = 0;
    /**
     * Any nonzero argument means load more, and the offset sent is the current list size, not the
     * argument: with 40 articles loaded, loadData(1) sends startRow 40 and pageSize 20 and sets
     * loadMode to 1.
     */
    final void loadData(int startRow) {
        Map<String, String> params = new HashMap<>();
        params.put("typeId", typeId);
        if(startRow == 0) {
            loadMode = 0;
            params.put("startRow", "0");
        } else {
            loadMode = 1;
            params.put("startRow", articles.size() + "");
        }
        params.put("pageSize", PAGE_SIZE + "");
        mPresenter.loadArticles(params);
    }

    private void showContentView() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }
    private void showEmptyView() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }
    public static ArticleListFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(typeIdKey, typeId);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private void showErrorView() {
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
    @Override
    public void showLoading() {
        // The full-screen loader appears only while the list is empty, so refresh and load-more
        // keep the rows on screen.
        if(articles.size() == 0) showLoadingView();
    }

    @Override
    public void showError() {
        // Ends any pull-to-refresh first, then shows the error screen for an empty list, otherwise
        // marks the load-more footer as failed.
        mRefreshLayout.refreshComplete();
        if(articles.size() == 0) {
            showErrorView();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }
    @Override
    protected void initData() {
        typeId = getArguments().getString(typeIdKey);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        // articles must exist before loadData and the view callbacks run, since they read its
        // size.
        articles = new ArrayList<>();
        adapter = new ArticleAdapter(articles);
        mRefreshLayout.setPtrHandler(new ArticleListRefreshHandler(this));
        adapter.setOnItemClickListener(new ArticleItemClickListener(this));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new ArticleLoadMoreListener(this));
        mList.setAdapter(adapter);

        loadData(0);
    }
    @Override
    protected void onLazyInitView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        loadData(0);
    }

    @Override
    protected ArticleListPresenter createPresenter() {
        return new ArticleListPresenter(this, this);
    }

    @Override
    public void showArticles(List<ArticleInfo> articleList, int total) {
        mRefreshLayout.refreshComplete();
        // loadMode 0, set by the first load, retry or any loadData(0), drops the old rows before
        // adding the new page.
        if(loadMode == 0) articles.clear();

        articles.addAll(articleList);
        adapter.notifyDataSetChanged();

        // Paging stops once the list holds total rows: with total 45, pages of 20, 20 and 5 reach
        // 45 and call loadMoreEnd, while at 40 the adapter may ask for more.
        if(articles.size() >= total) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if(articles.size() == 0) {
            showEmptyView();
        } else {
            showContentView();
        }
    }
}
