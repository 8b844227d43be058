/*
 * Shows the wallet screen: the withdrawable balance, a top bar with back and change-pay-password
 * buttons, and tiles for recharge, withdrawal, details and mall. The balance is first drawn from
 * the cached session user. Each time the fragment becomes visible, the presenter requests fresh
 * user info and hands it back through onUserInfoUpdated, which stores it and redraws the balance.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.mvp.mine.presenter.WalletPresenter;
import com.pelrevel.nim.mvp.mine.view.WalletView;

import lib.common.core.base.BaseMvpFragment;

/**
 * Description: 资金管理
 */
public class WalletFragment extends BaseMvpFragment<WalletPresenter> implements WalletView {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    /**
     * Passes an empty arguments bundle, so the fragment needs no parameters from its caller.
     */
    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves the info to the session first and then reads the balance back from the session, so the
     * screen always shows the stored value rather than a separate copy.
     */
    @Override
    public void onUserInfoUpdated(UserInfo info) {
        // 保存用户数据
        UserSessionManager.getInstance().saveUserInfo(info);

        // 设置余额
        mTvBalance.setText(String.valueOf(UserSessionManager.getInstance().getUserInfo().getAmountCanOut()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("我的钱包");
        mTopBar.addLeftBackImageButton().setOnClickListener(new WalletBackClickListener(this));
        mTopBar.addRightTextButton("修改支付密码", R.id.topbar_item_right_text1).setOnClickListener(new WalletPayPwdClickListener(this));

        // Shows the cached balance right away, before the refresh started in onSupportVisible has
        // answered.
        mTvBalance.setText(String.valueOf(UserSessionManager.getInstance().getUserInfo().getAmountCanOut()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs each time the fragment becomes visible, including on return from recharge or
        // withdrawal, so the balance is refreshed after those screens change it.
        mPresenter.requestUserInfo();
    }

    @OnClick({R.id.layout_recharge, R.id.layout_withdrawal, R.id.layout_detail, R.id.layout_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_recharge:
                start(RechargeFragment.newInstance());
                break;
            case R.id.layout_withdrawal:
                start(WithdrawalFragment.newInstance());
                break;
            case R.id.layout_detail:
                start(WalletDetailFragment.newInstance());
                break;
            // The mall tile opens nothing; it only shows an "in development" toast.
            case R.id.layout_mall:
                showToast("正在努力开发中");
                break;
            default:
                break;
        }
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this, this);
    }
}
