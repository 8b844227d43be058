/*
 * One object serves every control of FriendCircleFragment, working directly on its package-visible
 * fields: tab, moments, adapter and mPresenter. Each load it starts goes through loadMoments with
 * the current tab and a start row. The fragment's onListLoaded then decides from that start row
 * whether the result replaces or extends the list.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.jdwl.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * The friend circle's controls: back and "发布" in the title bar, the tabs (the list starts over),
 * a tap on a post (its detail), pull to refresh and load-more.
 */
class FriendCircleListener implements View.OnClickListener, TabLayout.OnTabSelectedListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, PtrHandler {

    final FriendCircleFragment fragment;

    FriendCircleListener(FriendCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the publish button is matched by id; every other view this listener is set on acts
        // as back.
        if (view.getId() == R.id.topbar_item_right_text1) {
            fragment.start(ArticleReleaseFragment.newInstance());
        } else {
            fragment.pop();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.tab = tab.getPosition();
        // Clears and redraws before requesting, so the old tab's posts disappear at once instead
        // of staying until the new first page arrives.
        fragment.moments.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.mPresenter.loadMoments(fragment.tab, 0);
    }

    /**
     * Leaving or reselecting a tab starts no load.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped post object itself to the detail page.
        FriendCircleDetailFragment.openIn(fragment, fragment.moments.get(position));
    }

    @Override
    public void onLoadMoreRequested() {
        // The number of posts held is the next start row. With 40 loaded, rows from 40 are
        // requested.
        fragment.mPresenter.loadMoments(fragment.tab, fragment.moments.size());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the list is scrolled to its top, using the library's default
        // check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Restarts from row 0 without clearing first, so the old posts stay visible until
        // onListLoaded replaces them.
        fragment.mPresenter.loadMoments(fragment.tab, 0);
    }
}
