/*
 * Shows the article categories as tabs over a ViewPager, one ArticleListFragment per category.
 * onLazyInitView asks ArticleTypePresenter for the categories, and results arrive through the
 * ArticleTypeView methods showLoading, showError and showArticleTypes, each of which sets which of
 * the content, empty and error layouts is visible. The retry button repeats the same load.
 * initData only sets the top bar title and back button.
 */
package com.pelrevel.nim.module.find.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.ArticleType;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.find.adapter.ArticlePagerAdapter;
import com.pelrevel.nim.mvp.find.presenter.ArticleTypePresenter;
import com.pelrevel.nim.mvp.find.view.ArticleTypeView;

import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseMvpFragment<ArticleTypePresenter> implements ArticleTypeView {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;

    private ArrayList<Fragment> fragments;

    public static ArticleFragment newInstance() {
        Bundle bundle = new Bundle();
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showArticleTypes(List<ArticleType> types) {
        // A null or empty list shows only the empty layout and leaves any earlier pager as it was.
        if(types == null || types.size() == 0) {
            mLayoutContent.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            // Titles and fragments share indexes, so tab i shows the list for types.get(i); two
            // types give two titles and two list fragments.
            String[] mTitles = new String[types.size()];
            // The fragment list is reused and cleared, so a repeated load replaces the pages
            // instead of appending, and a new adapter is set each time.
            if(fragments == null) fragments = new ArrayList<>();
            fragments.clear();
            for(int i = 0;i < types.size();i++) {
                mTitles[i] = types.get(i).getTypeName();
                fragments.add(ArticleListFragment.newInstance(types.get(i).getId()));
            }
            mViewPager.setAdapter(new ArticlePagerAdapter(getChildFragmentManager(), fragments));
            mTabLayout.setViewPager(mViewPager, mTitles);

            mLayoutContent.setVisibility(View.VISIBLE);
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // There is no loading layout here; while loading all three panels are hidden.
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        mLayoutContent.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initData() {
        mTopBar.setTitle("瞧瞧");
        mTopBar.addLeftBackImageButton().setOnClickListener(new ArticleTopBarClickListener(this));
    }

    @Override
    protected void onLazyInitView(Bundle savedInstanceState) {
        // Categories load the first time the fragment is lazily initialised rather than in
        // initData; tab clicks snap the pager to that tab.
        mPresenter.loadArticleTypes();
        mTabLayout.setSnapOnTabClick(true);
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        mPresenter.loadArticleTypes();
    }

    @Override
    protected ArticleTypePresenter createPresenter() {
        return new ArticleTypePresenter(this, this);
    }
}
