/*
 * Lists the goods the current user can exchange and routes the page's taps. newInstance stores the
 * user in the arguments, and initView reads it back and sets up the top bar and an initially empty
 * list. Each time the page becomes visible, the presenter is asked for the goods of that user's
 * account, which arrive in showGoods. One MallListListener serves the back button, the orders
 * button and the list items.
 */
package com.pelrevel.nim.module.mine.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.ExchangeMallAdapter;
import com.pelrevel.nim.mvp.mine.model.UserInfoCache;
import com.pelrevel.nim.mvp.mine.presenter.ExchangeMallPresenter;
import com.pelrevel.nim.mvp.mine.view.ExchangeMallView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;

/**
 * The exchange mall: the goods the user can buy with coins (reloaded each time the page shows, so
 * the stock is current); a tap opens the goods, "我的订单" the user's orders.
 */
public class ExchangeMallFragment extends BaseMvpFragment<ExchangeMallPresenter> implements ExchangeMallView {

    /**
     * The argument key shared by newInstance and initView.
     */
    static final String USER_ARG = "USER_INFO";

    UserInfoCache mUser;
    ExchangeMallAdapter mAdapter;

    public static ExchangeMallFragment newInstance(UserInfoCache user) {
        Bundle args = new Bundle();
        args.putSerializable(USER_ARG, user);
        ExchangeMallFragment fragment = new ExchangeMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ExchangeMallPresenter createPresenter() {
        return new ExchangeMallPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_list;
    }

    @Override
    protected void initView() {
        mUser = (UserInfoCache) getArguments().getSerializable(USER_ARG);
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("兑换商城");
        MallListListener listener = new MallListListener(this);
        topBar.addLeftBackImageButton().setOnClickListener(listener);
        topBar.addRightTextButton("我的订单", R.id.topbar_item_right_text1).setOnClickListener(listener);
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExchangeMallAdapter(new ArrayList<ExchangeMallEntity>());
        mAdapter.setOnItemClickListener(listener);
        list.setAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Uses the mUser read in initView, and runs on every return to this page, not only the
        // first.
        mPresenter.loadGoods(mUser.getAccId());
    }

    @Override
    public void showGoods(List<ExchangeMallEntity> list) {
        // Replaces the whole list with the loaded goods rather than adding to it.
        mAdapter.setNewData(list);
    }

    void onViewClicked(View view) {
        // Only the orders button has this id; any other view sent here, such as the back button,
        // leaves the page.
        if (view.getId() == R.id.topbar_item_right_text1) {
            start(MineOrderFragment.newInstance());
        } else {
            pop();
        }
    }
}
