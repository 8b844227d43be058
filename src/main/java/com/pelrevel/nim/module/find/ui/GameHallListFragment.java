/*
 * Shows the game hall list. initView builds the list, its adapter and the pull-to-refresh handler,
 * then asks the presenter for the halls, and the presenter reports back through the GameHallView
 * methods. The gameHalls list is shared by the adapter and onDataLoaded, and its size drives every
 * state change. While it is empty, loading and errors take over the whole screen; otherwise they
 * leave the list in place. The loading, empty and error panes and the refresh layout that holds
 * the list are switched so that exactly one of the four is visible.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.GameHallEntity;
import com.pelrevel.nim.mvp.find.presenter.GameHallPresenter;
import com.pelrevel.nim.mvp.find.view.GameHallView;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.GameHallAdapter;
import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class GameHallListFragment extends BaseMvpFragment<GameHallPresenter> implements GameHallView{


    @BindView(R.id.top_bar)
    TopBar topBar;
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

    GameHallAdapter adapter;

    List<GameHallEntity> gameHalls;

    public static GameHallListFragment newInstance() {
        return new GameHallListFragment();
    }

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

    private void showLoadingState() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }


    @Override
    protected void initView() {

        topBar.setTitle("游戏大厅");
        topBar.addLeftBackImageButton().setOnClickListener(new GameHallBackClickListener(this));
        // The list is created before the adapter built from it. onDataLoaded edits it in place and
        // then notifies the adapter, and the view callbacks read its size, so they assume initView
        // has already run.
        gameHalls = new ArrayList<>();
        adapter = new GameHallAdapter(gameHalls);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        mList.setAdapter(adapter);
        adapter.setOnItemClickListener(new GameHallItemClickListener(this));
        mRefreshLayout.setPtrHandler(new GameHallRefreshHandler(this));
        if (mPresenter != null){
            mPresenter.loadGameHalls();
        }

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void showLoading() {
        // When halls are already shown, a reload keeps them visible instead of swapping to the
        // loading pane.
        if (gameHalls.size() == 0){
            showLoadingState();
        }
    }

    @Override
    public void showLoadError() {
        // An empty list gets the full error pane; otherwise a toast appears and the loaded halls
        // stay on screen. loadMoreFail runs in both cases.
        if (gameHalls.size() == 0){
            showError();
        }else {
            showToast("加载失败～");
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onFinish() {
        // Ends the pull-to-refresh indicator on the refresh layout.
        mRefreshLayout.refreshComplete();
    }

    @OnClick({R.id.btn_retry, R.id.btn_refresh})
    public void onViewClicked(View view) {
        // Both buttons send the same full reload request.
        switch (view.getId()) {
            case R.id.btn_retry:
                mPresenter.loadGameHalls();
                break;
            case R.id.btn_refresh:
                mPresenter.loadGameHalls();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_hall;
    }

    @Override
    protected GameHallPresenter createPresenter() {
        return new GameHallPresenter(this,this);
    }

    /**
     * Here total comes before page. The other two fragments take their offset before total.
     */
    @Override
    public void onDataLoaded(List<GameHallEntity> gameHallEntities, int total, int page) {
        // the first page replaces the current list
        if (page == 0){
            gameHalls.clear();
        }
        if (gameHallEntities!= null){
            gameHalls.addAll(gameHallEntities);
        }
        adapter.notifyDataSetChanged();
        // Example: total is 25. After a page of 20 halls, loadMoreComplete allows another request,
        // and once 25 are held, loadMoreEnd stops further loading. A null page still reaches this
        // check, so a first page that arrives as null clears the list and shows the empty pane.
        if (gameHalls.size() == 0){
            showEmpty();
        }else {
            showContent();
            if (gameHalls.size() >= total){
                adapter.loadMoreEnd();
            }else {
                adapter.loadMoreComplete();
            }
        }
    }
}
