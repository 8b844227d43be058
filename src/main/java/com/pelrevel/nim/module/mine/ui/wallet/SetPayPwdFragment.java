/*
 * Lets the user set a six-character payment password, entered twice, and then records the success
 * and moves on. Text watchers show or hide a clear icon beside each field. The confirm button
 * checks length and equality locally before handing the password to SetPayPwdPresenter. When the
 * presenter reports success through onSetSuccess, the cached user info is flagged and persisted,
 * and the type given to newInstance decides whether WalletFragment opens or the screen pops back.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.mvp.mine.presenter.SetPayPwdPresenter;
import com.pelrevel.nim.mvp.mine.view.SetPayPwdView;

import lib.common.core.base.BaseMvpFragment;

/**
 * 设置支付密码页面
 */
public class SetPayPwdFragment extends BaseMvpFragment<SetPayPwdPresenter> implements SetPayPwdView {

    /**
     * Bundle key under which newInstance stores the type and initView reads it back.
     */
    private static final String ARG_TYPE_KEY = "KEY_TYPE";

    /**
     * Chosen by the caller through newInstance; 0 leads on to the wallet after success, and any
     * other value pops back.
     */
    private int type;

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_sure)
    EditText mEtPwdSure;
    @BindView(R.id.iv_clear1)
    ImageView mIvClear1;
    @BindView(R.id.iv_clear2)
    ImageView mIvClear2;

    public static SetPayPwdFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE_KEY, type);
        SetPayPwdFragment fragment = new SetPayPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_pay_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Relies on the arguments that newInstance sets; a missing key falls back to 0.
        type = getArguments().getInt(ARG_TYPE_KEY, 0);
        mTopBar.setTitle("设置支付密码");
        mTopBar.addLeftBackImageButton().setOnClickListener(new SetPayPwdBackClickListener(this));
    }

    /**
     * Watches et_pwd. The clear icon is visible only while the field has text.
     */
    @OnTextChanged(R.id.et_pwd)
    void onPwdChanged(CharSequence s){
        if(!TextUtils.isEmpty(s.toString())){
            mIvClear1.setVisibility(View.VISIBLE);
        } else {
            mIvClear1.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as onPwdChanged, applied to the confirmation field and mIvClear2.
     */
    @OnTextChanged(R.id.et_pwd_sure)
    void onPwdSureChanged(CharSequence s){
        if(!TextUtils.isEmpty(s.toString())){
            mIvClear2.setVisibility(View.VISIBLE);
        } else {
            mIvClear2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_clear1, R.id.iv_clear2, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                String pwd = mEtPwd.getText().toString();
                String pwdSure = mEtPwdSure.getText().toString();

                // Length is checked first, so a 5-character entry is rejected even when both
                // fields match.
                if(pwd.length() != 6){
                    showToast("密码必须由6位数字组成");
                    return;
                }

                // Reached only with a 6-character pwd; the second field must match it exactly.
                if(!pwd.equals(pwdSure)){
                    showToast("两次密码输入不一致");
                    return;
                }

                // No request is sent while there is no presenter.
                if(null != mPresenter){
                    mPresenter.submitPwd(pwd);
                }
                break;
            case R.id.iv_clear2:
                // Emptying the field fires onPwdSureChanged with empty text, which hides mIvClear2
                // again.
                mEtPwdSure.setText("");
                break;
            case R.id.iv_clear1:
                mEtPwd.setText("");
                break;
        }
    }

    @Override
    protected SetPayPwdPresenter createPresenter() {
        return new SetPayPwdPresenter(this, this);
    }

    @Override
    public void onSetSuccess() {
        showToast("设置成功");
        // Marks the session's user as having a payment password and saves that, so later reads of
        // the user info see the updated flag.
        UserSessionManager.getInstance().getUserInfo().setIsSetPayPwd(1);
        UserSessionManager.getInstance().persistUserInfo();
        // type 0 opens the wallet after success; other values return to the previous screen.
        if(type == 0){
            start(WalletFragment.newInstance());
        } else {
            pop();
        }
    }
}
