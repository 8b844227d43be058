/*
 * Screen with a top bar and three tabs of betting records for one game type, which is passed in
 * the arguments under KEY_ID. initView reads that type, builds the unsettled, today-settled and
 * history fragments in tab order, gives them to a pager and links the tab strip to it. It creates
 * no presenter, and each child fragment loads its own data.
 */
package com.pelrevel.nim.module.find.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.ArticlePagerAdapter;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

import java.util.ArrayList;

/**
 * @desc 投注记录
 */

public class MyBettingFragment extends BaseMvpFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.top_bar)
    TopBar topBar;

    /**
     * Titles are applied by position and must line up with the fragment order in initView.
     */
    private String[] tabTitles = new String[]{"今日未结算", "今日已结算", "历史结算"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    String gameType;

    public static MyBettingFragment newInstance(String gameType) {
        Bundle args = new Bundle();
        MyBettingFragment fragment = new MyBettingFragment();
        args.putString(ARG_KEY_ID, gameType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_betting;
    }

    private static final String ARG_KEY_ID = "KEY_ID";

    @Override
    protected void initView() {

        topBar.setTitle("历史投注记录");
        // The back button pops this fragment.
        topBar.addLeftBackImageButton().setOnClickListener(new MyBettingTopBarClickListener(this));

        // Must be read before the children are built because each one receives it; getArguments is
        // null unless the fragment was made through newInstance.
        gameType = getArguments().getString(ARG_KEY_ID);

        //tab
        fragments.add(NoSettlementFragment.newInstance(gameType));
        mTabLayout.addTab(mTabLayout.newTab());
        fragments.add(TodaySettledFragment.newInstance(gameType));
        mTabLayout.addTab(mTabLayout.newTab());
        fragments.add(HistoryOrderFragment.newInstance(gameType));
        mTabLayout.addTab(mTabLayout.newTab());


        // A limit of 3 keeps all three pages alive, so each child loads once and keeps its list
        // when the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);

        mViewpager.setAdapter(new ArticlePagerAdapter(getChildFragmentManager(), fragments));
        mTabLayout.setupWithViewPager(mViewpager);

        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter; getTabAt needs at least as many tabs as titles.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(tabTitles[i]);
        }

    }


    @Override
    protected void initListener() {

    }


    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves mPresenter empty, and this screen makes no presenter calls.
        return null;
    }


}
