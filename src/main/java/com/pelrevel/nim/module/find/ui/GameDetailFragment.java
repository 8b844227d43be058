/*
 * Game detail screen: inflates fragment_game_detail, sets the top bar title and gives the back
 * button a GameDetailClickListener built with this fragment. It creates no presenter and loads no
 * data, and newInstance builds it without arguments.
 */
package com.pelrevel.nim.module.find.ui;

import butterknife.BindView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

public class GameDetailFragment extends BaseMvpFragment {

    @BindView(R.id.top_bar)
    TopBar topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    protected void initView() {
        topBar.setTitle("游戏详情");
        topBar.addLeftBackImageButton().setOnClickListener(new GameDetailClickListener(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static GameDetailFragment newInstance() {
        return new GameDetailFragment();
    }

}
