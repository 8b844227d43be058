/*
 * Hosts the friend-circle feed and keeps its state in package-visible fields: the selected tab,
 * the loaded posts, the adapter and the refresh layout. FriendCircleListener reads and changes
 * those fields. initView wires one listener object to the title bar, tabs, list items, load-more
 * and pull-to-refresh. Each of them calls the presenter's loadMoments with the tab and a start
 * row. The presenter answers through the FriendCircleView callbacks: onListLoaded merges a page
 * into moments, onRequestError fails the load-more footer, and finishRefresh closes the pull
 * header.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.FriendCircleAdapter;
import com.pelrevel.nim.mvp.find.presenter.FriendCirclePresenter;
import com.pelrevel.nim.mvp.find.view.FriendCircleView;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.SpUtils;

/**
 * The friend circle: tab 0 the posts of the user and friends, tab 1 the square; pull to refresh,
 * paged by 20; a tap opens the post's detail, "发布" the post editor. Each time it shows it
 * reloads the first page and marks the circle read (SP CIRCLE_NO_READ, the find tab's badge).
 */
public class FriendCircleFragment extends BaseMvpFragment<FriendCirclePresenter> implements FriendCircleView {

    /**
     * Indexed by tab position. FriendCircleTabEntity reads its titles from here, so the number of
     * tabs follows this array's length.
     */
    String[] tabTitles = {"好友圈", "广场"};
    /**
     * Tab position sent with every loadMoments call. It starts at 0 and is set by
     * FriendCircleListener.onTabSelected.
     */
    int tab;
    /**
     * The adapter is built over this same list object, so it is cleared and refilled in place for
     * the adapter to see each change.
     */
    List<FriendArticleNewEntity> moments = new ArrayList<>();
    FriendCircleAdapter adapter;
    CommonRefreshLayout refreshLayout;
    /**
     * Made visible only when moments is still empty after a page has been applied.
     */
    View emptyView;

    public static FriendCircleFragment newInstance() {
        return new FriendCircleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frend_circle;
    }

    @Override
    protected FriendCirclePresenter createPresenter() {
        return new FriendCirclePresenter(this, this);
    }

    /**
     * getView() must already be inflated, since each findViewById here dereferences it. A single
     * FriendCircleListener instance serves every control.
     */
    @Override
    protected void initView() {
        FriendCircleListener listener = new FriendCircleListener(this);
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("友圈");
        // Both title-bar buttons share the listener. Its onClick treats any id other than
        // topbar_item_right_text1 as back.
        topBar.addLeftBackImageButton().setOnClickListener(listener);
        topBar.addRightTextButton("发布", R.id.topbar_item_right_text1).setOnClickListener(listener);
        TabLayout tabLayout = getView().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabTitles.length; i++) {
            // TabLayout selects the first tab added. The tab listener is attached only after the
            // loop, so that automatic selection does not start a load.
            tabLayout.addTab(tabLayout.newTab().setText(new FriendCircleTabEntity(this, i).getTabTitle()));
        }
        tabLayout.addOnTabSelectedListener(listener);
        // The adapter wraps moments directly, which is why onListLoaded only needs
        // notifyDataSetChanged after changing the list.
        adapter = new FriendCircleAdapter(moments);
        adapter.setOnItemClickListener(listener);
        // The load-more footer's state is set later by onListLoaded (end or complete) and
        // onRequestError (fail).
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(listener);
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        // The pull check defers to the library's default content check, and a started refresh asks
        // for row 0 of the current tab.
        refreshLayout.setPtrHandler(listener);
        emptyView = getView().findViewById(R.id.layout_empty);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Stores the current local time as text, to the second, in the pattern yyyy-MM-dd
        // HH:mm:ss.
        SpUtils.put(mContext, "CIRCLE_NO_READ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Always asks for row 0 of the current tab, so coming back to this page replaces every
        // page loaded before.
        mPresenter.loadMoments(tab, 0);
    }

    /**
     * startRow is the page's first row (0: the list starts over), total the list's size.
     */
    @Override
    public void onListLoaded(List<FriendArticleNewEntity> list, int startRow, int total) {
        // A start row of 0 replaces the list; any other start row appends. For example, rows from
        // 20 arriving while 20 posts are held leave 40.
        if (startRow == 0) {
            moments.clear();
        }
        moments.addAll(list);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(moments.isEmpty() ? View.VISIBLE : View.GONE);
        // Compares the held count with the server's total. With a total of 45, pages of 20 give
        // 20, 40, then 45, and only at 45 does the footer switch to its end state. An empty result
        // with a total of 0 also ends, since 0 >= 0.
        if (moments.size() >= total) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestError(int code, String message) {
        // Any failed request, a first page or refresh included, puts the footer in its fail state.
        // The posts already shown stay.
        showToast(message);
        adapter.loadMoreFail();
    }

    @Override
    public void finishRefresh() {
        // Without this call the pull-to-refresh header stays in its refreshing state.
        refreshLayout.refreshComplete();
    }

    /**
     * Like, comment and delete results are not applied here. This list changes only through
     * onListLoaded and tab switches.
     */
    @Override
    public void onFavortUpdated(FriendArticleNewEntity article) {
    }

    @Override
    public void onCommentSent(FriendArticleNewEntity article) {
    }

    @Override
    public void onCommentDeleted(FriendArticleNewEntity article) {
    }

    @Override
    public void onDeleteSuccess() {
    }
}
