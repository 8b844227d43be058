/*
 * Lists the user's saved favorites with paged loading. initView reads the launch arguments, builds
 * the list and adapter around the shared favorites list, and asks FavoritePresenter for the first
 * page. The presenter answers through the FavoriteView callbacks, which append to that list and
 * switch between the list, empty and error layouts. The retry button and refresh reload through
 * loadFavorites. The item click, long-click and load-more handlers are separate classes built with
 * this fragment.
 */
package com.pelrevel.nim.module.mine.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.FavoriteInfo;
import com.pelrevel.nim.dialog.UntitledConfirmDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.ForwardFragment;
import com.pelrevel.nim.module.mine.adapter.FavoriteAdapter;
import com.pelrevel.nim.mvp.mine.presenter.FavoritePresenter;
import com.pelrevel.nim.mvp.mine.view.FavoriteView;
import com.pelrevel.nim.widget.CustomLoadMoreView;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

public class FavoriteListFragment extends BaseMvpFragment<FavoritePresenter> implements FavoriteView {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.layout_empty)
    View mLayoutEmpty;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;
    int type;
    String account;
    SessionTypeEnum sessionType;
    /**
     * Shared with the adapter and mutated in place; it is assigned only in initView, so the
     * adapter keeps seeing the same instance.
     */
    List<FavoriteInfo> favorites;
    boolean selectable;
    private FavoriteAdapter adapter;
    private static final String TYPE_ARG_KEY = "TYPE_KEY";
    public static final String INFO_ARG_KEY = "KEY_INFO";
    private static final String ACCOUNT_ARG_KEY = "KEY_ACCOUNT";
    private static final String SESSION_TYPE_ARG_KEY = "TYPE_SESSION_KEY";
    public static final String CONTENT_ARG_KEY = "KEY_CONTENT";

    public static FavoriteListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_ARG_KEY, type);
        FavoriteListFragment fragment = new FavoriteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The session type is stored as an int, and initView turns it back into SessionTypeEnum with
     * typeOfValue.
     */
    public static FavoriteListFragment newInstanceWithAccount(int type, String account, int sessionType) {
        Bundle args = new Bundle();
        args.putInt(TYPE_ARG_KEY, type);
        args.putString(ACCOUNT_ARG_KEY, account);
        args.putInt(SESSION_TYPE_ARG_KEY, sessionType);
        FavoriteListFragment fragment = new FavoriteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_list;
    }

    @Override
    protected void initView() {
        // A missing type argument falls back to 1, the only value that turns selection off;
        // account stays null when the fragment came from newInstance.
        type = getArguments().getInt(TYPE_ARG_KEY, 1);
        account = getArguments().getString(ACCOUNT_ARG_KEY);
        sessionType = SessionTypeEnum.typeOfValue(getArguments().getInt(SESSION_TYPE_ARG_KEY, 0));
        if (type == 1) {
            setSelectable(false);
        } else {
            setSelectable(true);
        }
        mTopBar.setTitle("收藏");
        mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        favorites = new ArrayList<>();
        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        mList.setHasFixedSize(true);
        // Transparent 15dp dividers act as spacing between cards, with none after the last item.
        RecyclerViewDivider.with(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .size(DensityUtils.dp2px(mActivity, 15))
                .hideLastDivider()
                .build()
                .addTo(mList);
        adapter = new FavoriteAdapter(favorites);
        adapter.setOnItemClickListener(new FavoriteItemClickListener(this));
        adapter.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new FavoriteListLoadMoreListener(this));
        mList.setAdapter(adapter);
        // favorites was just created, so the first request starts at offset 0 with -1 as the
        // second argument, the same pair the retry button sends.
        mPresenter.loadFavorites(favorites.size(), -1);
    }

    @Override
    protected FavoritePresenter createPresenter() {
        return new FavoritePresenter(this, this);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void showFavorites(int start, List<FavoriteInfo> list, int total) {
        // Offset 0 means the page replaces everything, so a retry or refresh does not duplicate
        // items.
        if (start == 0) {
            favorites.clear();
        }
        // A non-empty page shows the list. An empty page shows the empty layout only when nothing
        // is held; otherwise the existing list stays visible.
        if (list != null && list.size() > 0) {
            favorites.addAll(list);
            adapter.notifyDataSetChanged();
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        } else if (favorites.size() == 0) {
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        } else {
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        }
        // Once every item is held, more than 20 calls loadMoreEnd and 20 or fewer disables
        // load-more. For example, total 15 with 15 held disables it, and total 45 with 45 held
        // calls loadMoreEnd. Total 45 with 20 held calls loadMoreComplete so another page can
        // follow.
        if (total <= favorites.size()) {
            if (favorites.size() > 20) {
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError() {
        // A failure while items are shown keeps them on screen; the error layout replaces the list
        // only when nothing has loaded.
        if (favorites.size() == 0) {
            mLayoutError.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // On a first load all three areas are hidden; later loads leave the current list
        // untouched.
        if (favorites.size() == 0) {
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Offset 0 makes showFavorites treat the reply as a first page and clear the list, and the
        // current count is passed as the second argument.
        mPresenter.loadFavorites(0, favorites.size());
    }

    final void showDeleteDialog(final int location) {
        UntitledConfirmDialog dialog = new UntitledConfirmDialog(mActivity);
        // The confirm listener is built with the position given here.
        dialog.setContent("确认删除", "确定", "取消", new FavoriteCancelClickListener(this, location));
        dialog.show();
    }

    final void forwardItem(final int location) {
        // location must index into favorites; an out-of-range value throws
        // IndexOutOfBoundsException.
        ForwardFragment.forward(this, favorites.get(location));
    }

    /**
     * Whether a long press offers delete and forward.
     */
    void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_retry) {
            mPresenter.loadFavorites(0, -1);
        }
    }
}
