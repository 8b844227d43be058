/*
 * Keeps the form's state in mMode, one of the four MODE_ constants, and showMode sets which fields
 * show and how they are titled. Every click goes to onViewClicked. submit checks the fields for
 * the mode and sends one backend request, whose callback object carries the next step:
 * LoginResultCallback for logins and registration, RegisterCheckCallback for the registration
 * check, ResetPasswordCallback for resets. loginIm and onRegistered take the backend's LoginEntity
 * and sign in to the NIM IM service. The update check in initData can open a dialog that leads to
 * requestUpdate or skipUpdate.
 */
package com.pelrevel.nim.module.login.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.api.result.entity.NewVersionInfo;
import com.pelrevel.nim.api.result.entity.LoginEntity;
import com.pelrevel.nim.config.ApiConfig;
import com.pelrevel.nim.dialog.NewUpdateDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.mine.ui.EditNameFragment;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.util.AccountHelper;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;
import lib.common.core.util.DeviceUtils;
import lib.common.core.util.SpUtils;

/**
 * The login screen: phone + password or phone + SMS code against the backend, then the IM sign-in
 * (CloudLoginCallback) and the main screen. The same form registers a new account (SMS code,
 * invitation code when the backend asks for one, then the nickname in EditNameFragment) and resets
 * a forgotten password. A newer app version is offered when the screen opens.
 */
public class LoginFragment extends BaseMvpFragment<BasePresenter> {

    /**
     * These values index the titles array in showMode and are compared by order there (mode <
     * MODE_REGISTER). The two login modes must stay below register and reset.
     */
    static final int MODE_PWD = 0;
    static final int MODE_SMS = 1;
    static final int MODE_REGISTER = 2;
    static final int MODE_RESET = 3;

    TextView mTvTitle;
    EditText mEtPhone;
    EditText mEtPwd;
    EditText mEtPwdConfirm;
    EditText mEtCode;
    /**
     * Hidden by showMode outside register mode, and by InvitationCheckCallback when the backend
     * needs no code.
     */
    EditText mEtInvite;
    View mLayoutCode;
    CheckBox mCbRemember;
    Button mBtnLogin;
    TextView mTvMode;
    TextView mTvRegister;
    TextView mTvForget;

    /**
     * Taken from the checkbox at submit time in password mode and forced false for SMS login.
     * Register and reset leave it as it was.
     */
    boolean mRememberPwd;
    /**
     * Starts in password login; in this class only showMode changes it.
     */
    int mMode = MODE_PWD;
    /**
     * requestUpdate and skipUpdate dismiss this dialog, so they assume showUpdateDialog has
     * already run.
     */
    BaseDialog mDialog;
    /**
     * The receiver clears this field itself after a final status; releaseResources unregisters it
     * only while it is still set.
     */
    UpdateReceiver mUpdateReceiver;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        // Prefills from preferences saved under PHONE_KEY and PWD_KEY, each defaulting to an empty
        // string.
        mEtPhone.setText((String) SpUtils.get(mActivity, "PHONE_KEY", ""));
        mEtPwd.setText((String) SpUtils.get(mActivity, "PWD_KEY", ""));
        // The remember box starts checked only when a saved password was filled in. A stored
        // 6-character password checks it; an empty one leaves it clear.
        mCbRemember.setChecked(mEtPwd.length() > 0);
    }

    @Override
    protected void initData() {
        // Runs the check on the io scheduler and delivers the result on the main thread, where a
        // dialog can be shown. NewVersionCallback receives showUpdateDialog as the step to call.
        TeamApiService.getInstance().checkUpdate(ApiConfig.BASE_URL + "app/checkUpdate.json", "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewVersionCallback(mActivity, this::showUpdateDialog));
    }

    @Override
    protected void releaseResources() {
        // Null once the receiver has unregistered itself and cleared the field, so it is not
        // unregistered twice.
        if (mUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mUpdateReceiver);
        }
    }

    void showUpdateDialog(NewVersionInfo info) {
        // A new dialog replaces any earlier one held in mDialog.
        mDialog = new NewUpdateDialog(mActivity, new UpdateDialogListener(this, info));
        mDialog.setOnDismissListener(new DialogDismissListener(this));
        mDialog.show();
    }

    /**
     * Downloads the new version once storage may be written (UpdatePermissionObserver).
     */
    void requestUpdate(String url) {
        // Dismisses first, so the dialog is gone before the system permission prompt appears.
        mDialog.dismiss();
        // The permission is asked at runtime, and the observer gets the grant result together with
        // the download URL.
        new RxPermissions(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new UpdatePermissionObserver(this, url));
    }

    void skipUpdate(String url) {
        // Closing the dialog is the whole effect of skipping.
        mDialog.dismiss();
    }

    void onViewClicked(View view) {
        // Ids not listed here fall to default and are ignored.
        switch (view.getId()) {
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_send_code:
                // A code is requested only when the trimmed phone number is non-empty.
                // SmsCodeCallback handles the reply on the main thread.
                if (TextUtils.isEmpty(phone())) {
                    showToast("请输入手机号");
                    return;
                }
                TeamApiService.getInstance().sendSmsVerificationCode(phone(), "", "")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SmsCodeCallback(this));
                break;
            case R.id.tv_mode:
                // Toggles between the two login modes. From register or reset this link returns to
                // password login, since every mode other than MODE_PWD maps to MODE_PWD.
                showMode(mMode == MODE_PWD ? MODE_SMS : MODE_PWD);
                break;
            case R.id.tv_register:
                // Shows the register fields at once, invitation field included, then asks the
                // backend whether an invitation is required. The reply may hide the field again.
                showMode(MODE_REGISTER);
                TeamApiService.getInstance().checkInvitationCode()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new InvitationCheckCallback(this));
                break;
            case R.id.tv_forget:
                showMode(MODE_RESET);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the fields of the mode: the code row for all but password login, the confirmation for
     * the reset, the invitation code for registering (hidden again if the backend needs none).
     */
    void showMode(int mode) {
        // Stored first, so submit and the mode link read the new mode.
        mMode = mode;
        // Indexed by mode, so mode must be 0 to 3. MODE_REGISTER (2) shows login_register as both
        // the title and the button text.
        int[] titles = {R.string.login_title_pwd, R.string.login_title_sms, R.string.login_register, R.string.login_reset};
        mTvTitle.setText(titles[mode]);
        mBtnLogin.setText(titles[mode]);
        // For example, SMS mode shows the code row and hides the password. Reset shows code,
        // password and confirmation; register shows code, password and invitation.
        mLayoutCode.setVisibility(mode == MODE_PWD ? View.GONE : View.VISIBLE);
        mEtPwd.setVisibility(mode == MODE_SMS ? View.GONE : View.VISIBLE);
        mEtPwdConfirm.setVisibility(mode == MODE_RESET ? View.VISIBLE : View.GONE);
        mEtInvite.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        mCbRemember.setVisibility(mode == MODE_PWD ? View.VISIBLE : View.GONE);
        mTvMode.setText(mode == MODE_PWD ? R.string.login_title_sms : R.string.login_back);
        // The register and forget links show only in the two login modes, where mode is 0 or 1.
        mTvRegister.setVisibility(mode < MODE_REGISTER ? View.VISIBLE : View.GONE);
        mTvForget.setVisibility(mode < MODE_REGISTER ? View.VISIBLE : View.GONE);
    }

    private String phone() {
        // Trimmed, so a number typed with surrounding spaces is checked and sent without them.
        return mEtPhone.getText().toString().trim();
    }

    /**
     * Checks run in order and stop at the first failure: phone in every mode, password in every
     * mode but SMS, code in every mode but password login. Then exactly one request is sent for
     * the mode.
     */
    private void submit() {
        String phone = phone();
        // Unlike phone and code, the password is not trimmed, so its spaces count.
        String pwd = mEtPwd.getText().toString();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (mMode != MODE_SMS && TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
        } else if (mMode != MODE_PWD && TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (mMode == MODE_PWD) {
            mRememberPwd = mCbRemember.isChecked();
            showLoading();
            // Password login sends the platform name and a device UUID; SMS login sends no device
            // id.
            TeamApiService.getInstance().login(phone, pwd, "android", DeviceUtils.getDeviceUuid(mActivity))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginResultCallback(this, false));
        } else if (mMode == MODE_SMS) {
            mRememberPwd = false;
            showLoading();
            TeamApiService.getInstance().smsLogin(phone, code, "android")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginResultCallback(this, false));
        } else if (mMode == MODE_REGISTER) {
            showLoading();
            // Registration sends phone, code and invitation for checking here; the account itself
            // is created later by register().
            TeamApiService.getInstance().checkUserReg(phone, code, mEtInvite.getText().toString().trim())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RegisterCheckCallback(this));
        } else {
            showLoading();
            // The phone goes in twice, as in register(), and the confirmation is sent untrimmed.
            TeamApiService.getInstance().resetUserPassword(phone, phone, code, pwd, mEtPwdConfirm.getText().toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResetPasswordCallback(this));
        }
    }

    /**
     * The registration check passed: creates the account (its id is the phone number).
     */
    void register() {
        String phone = phone();
        // Reads the fields again at call time, so any edits made while the check was running are
        // what get sent.
        TeamApiService.getInstance().registerUser(phone, phone, mEtPwd.getText().toString(), "",
                mEtInvite.getText().toString().trim(), mEtCode.getText().toString().trim())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResultCallback(this, true));
    }

    /**
     * The backend accepted the login: signs in to the IM service with the account it names.
     */
    void loginIm(LoginEntity entity) {
        // Account and token both come from the backend's user info. CloudLoginCallback receives
        // them and the whole entity for when the IM service answers.
        String account = entity.getUserInfo().getThirdAccId();
        String token = entity.getUserInfo().getThirdToken();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new CloudLoginCallback(this, account, token, entity));
    }

    /**
     * A new account: the session is kept, its IM account signed in and the nickname asked for; the
     * main screen follows.
     */
    void onRegistered(LoginEntity entity) {
        // The session is saved before the IM login and before leaving this screen.
        UserSessionManager.getInstance().saveSession(entity.getToken(), entity.getUserInfo());
        String account = entity.getUserInfo().getThirdAccId();
        // Unlike loginIm, no callback is attached here, so the screen moves on without waiting for
        // the IM result.
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, entity.getUserInfo().getThirdToken()));
        AccountHelper.saveAccount(account);
        // Only the phone is stored, not the password, so the next login screen prefills the number
        // alone.
        SpUtils.put(mActivity, "PHONE_KEY", phone());
        // startWithPop removes this login screen from the stack while opening the name page, so
        // back does not return to it.
        startWithPop(EditNameFragment.newInstance(EditNameFragment.REGISTER_TYPE, ""));
    }

    /**
     * Tells how the update download ended (UpdateService's broadcast).
     */
    class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A status of 0, which is also the default when the extra is missing, is ignored. 1
            // means the download finished; any other value means it failed.
            int status = intent.getIntExtra("status", 0);
            if (status != 0) {
                showToast(status == 1 ? "新版本下载完成" : "新版本下载失败，请稍后再试");
                // Unregisters itself after the first final status and clears the field, so
                // releaseResources does not unregister it again.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                mUpdateReceiver = null;
            }
        }
    }
}
