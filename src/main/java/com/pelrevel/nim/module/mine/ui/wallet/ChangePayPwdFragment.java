/*
 * First step of changing the pay password. initView wires the back and next buttons.
 * NextClickListener sends the login password to checkAccountPassword off the main thread and, on
 * success, replaces this page with SetPayPwdFragment.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.PwdErrorEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.ToastCallback;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import com.pelrevel.nim.api.result.ApiResult;

/**
 * Changing the pay password: the login password is checked first (checkAccountPassword), then the
 * set-pay-password screen takes the new one and comes back to the wallet.
 */
public class ChangePayPwdFragment extends BaseFragment {

    /**
     * Login password field; its text is read only when next is tapped.
     */
    private EditText mEtPwd;

    public static ChangePayPwdFragment newInstance() {
        return new ChangePayPwdFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pay_pwd;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("修改支付密码");
        topBar.addLeftBackImageButton().setOnClickListener(new ChangePayPwdBackClickListener(this));
        mEtPwd = getView().findViewById(R.id.et_login_pwd);
        // Back and next get separate listeners; only next touches the network.
        getView().findViewById(R.id.btn_next).setOnClickListener(new NextClickListener());
    }

    /**
     * Checks the login password; a right one goes on to setting the new pay password.
     */
    private class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Not trimmed; only a truly empty field is refused here.
            String pwd = mEtPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入登录密码");
                return;
            }
            TeamApiService.getInstance().checkAccountPassword(pwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ChangePayPwdFragment.this.<ApiResult<PwdErrorEntity>>bindToLifecycle())
                    .subscribe(new ToastCallback<PwdErrorEntity>(ChangePayPwdFragment.this) {
                        @Override
                        public void onSuccess(PwdErrorEntity data) {
                            // startWithPop removes this page as the next one opens, so back from
                            // setting the pay password does not return to the login check; the
                            // returned PwdErrorEntity is not read here.
                            startWithPop(SetPayPwdFragment.newInstance(1));
                        }
                    });
        }
    }
}
