package com.pelrevel.nim.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;

/**
 * Binds LoginFragment's views; the submit button and the links call onViewClicked. Unbind releases
 * them.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View[] clickViews;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mEtPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'mEtPwdConfirm'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEtInvite'", EditText.class);
        target.mLayoutCode = Utils.findRequiredView(source, R.id.layout_code, "field 'mLayoutCode'");
        target.mCbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'mCbRemember'", CheckBox.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mTvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'mTvForget'", TextView.class);
        target.mBtnLogin.setOnClickListener(new LoginButtonClickListener(this, target));
        clickViews = new View[]{target.mBtnLogin, Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'"),
                target.mTvMode, target.mTvRegister, target.mTvForget};
        for (int i = 1; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(new LoginLinkClickListener(this, target));
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mEtPwd = null;
        target.mEtPwdConfirm = null;
        target.mEtCode = null;
        target.mEtInvite = null;
        target.mLayoutCode = null;
        target.mCbRemember = null;
        target.mBtnLogin = null;
        target.mTvMode = null;
        target.mTvRegister = null;
        target.mTvForget = null;
    }
}
