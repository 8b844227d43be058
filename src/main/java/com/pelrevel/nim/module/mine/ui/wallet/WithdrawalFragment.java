/*
 * Collects and submits a withdrawal request: an amount, a payout method (WeChat, Alipay or bank),
 * the holder's name and account, bank fields for bank payouts, and an optional picture. initView
 * selects WeChat and asks the presenter for amount limits, which return through showAmountLimit as
 * the hint and three preset amounts. Tapping submit runs attemptWithdrawal, which checks the form
 * and opens a pay-password dialog. submitWithdrawal builds the request map from the form. A
 * picture goes through onQnyInfoLoaded, uploadImage and uploadFile, with work on an IO thread and
 * results on the main thread. Fields shared across these steps are imagePath, qnyInfo, amountLimit
 * and payPassword.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.storage.UploadManager;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.AmountLimit;
import com.pelrevel.nim.api.result.entity.PwdErrorEntity;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.dialog.PayPasswordDialog;
import com.pelrevel.nim.dialog.WrongPayPwdDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.mvp.mine.presenter.WithdrawalPresenter;
import com.pelrevel.nim.mvp.mine.view.WithdrawalView;
import com.pelrevel.nim.utils.ImagePicker;
import com.pelrevel.nim.util.WithdrawalGuard;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.event.EventBus;
import lib.common.core.util.ActivityStack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.pelrevel.nim.config.QiniuConfig;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: 我的钱包 - 提现
 */

public class WithdrawalFragment extends BaseMvpFragment<WithdrawalPresenter> implements WithdrawalView {

    // 请求选择图片返回码
    private static final int REQUEST_CODE_PICK_IMAGE = 2184;

    private int payType = 0;

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.rb_amount1)
    RadioButton mRbAmount1;
    @BindView(R.id.rb_amount2)
    RadioButton mRbAmount2;
    @BindView(R.id.rb_amount3)
    RadioButton mRbAmount3;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.layout_wx)
    LinearLayout mLayoutWx;
    @BindView(R.id.iv_wx)
    ImageView mIvWx;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.layout_ali)
    LinearLayout mLayoutAli;
    @BindView(R.id.iv_ali)
    ImageView mIvAli;
    @BindView(R.id.tv_ali)
    TextView mTvAli;
    @BindView(R.id.layout_bank)
    LinearLayout mLayoutBank;
    @BindView(R.id.iv_bank)
    ImageView mIvBank;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_account_tip)
    TextView mTvAccountTip;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.layout_bank_name)
    RelativeLayout mLayoutBankName;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.layout_sub_bank)
    RelativeLayout mLayoutSubBank;
    @BindView(R.id.et_sub_bank)
    EditText mEtSubBank;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_del_pic)
    ImageView mIvDelPic;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;

    /**
     * Clears the selected state on all nine option views and then marks only the chosen group. The
     * bank-name and sub-bank rows are shown only for type 2. The layouts' selected state is the
     * record of the payout method: attemptWithdrawal and submitWithdrawal read it back. A type
     * other than 0 to 2 leaves nothing selected, and submitWithdrawal then takes its bank branch.
     */
    private void selectPayType(int type) {
        mLayoutWx.setSelected(false);
        mTvWx.setSelected(false);
        mIvWx.setSelected(false);
        mLayoutAli.setSelected(false);
        mTvAli.setSelected(false);
        mIvAli.setSelected(false);
        mLayoutBank.setSelected(false);
        mTvBank.setSelected(false);
        mIvBank.setSelected(false);
        switch (type) {
            case 0:
                mLayoutWx.setSelected(true);
                mTvWx.setSelected(true);
                mIvWx.setSelected(true);
                mTvAccountTip.setText("微信账号");
                mLayoutBankName.setVisibility(View.GONE);
                mLayoutSubBank.setVisibility(View.GONE);
                break;
            case 1:
                mLayoutAli.setSelected(true);
                mTvAli.setSelected(true);
                mIvAli.setSelected(true);
                mTvAccountTip.setText("支付宝账号");
                mLayoutBankName.setVisibility(View.GONE);
                mLayoutSubBank.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutBank.setSelected(true);
                mTvBank.setSelected(true);
                mIvBank.setSelected(true);
                mTvAccountTip.setText("银行账号");
                mLayoutBankName.setVisibility(View.VISIBLE);
                mLayoutSubBank.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static WithdrawalFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawalFragment fragment = new WithdrawalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawal;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("提现");
        mTopBar.addLeftBackImageButton().setOnClickListener(new WithdrawalBackClickListener(this));
        mTopBar.addRightTextButton("提现说明", R.id.topbar_item_right_text1).setOnClickListener(new WithdrawalDescClickListener(this));

        // The starting balance comes from the cached session user; onUserInfoUpdated replaces it
        // once the refresh answers.
        mTvBalance.setText(String.valueOf(UserSessionManager.getInstance().getUserInfo().getAmountCanOut()));

        // WeChat is the default method. The limit request answers asynchronously in
        // showAmountLimit, so amountLimit stays null until then, and the minimum check in
        // attemptWithdrawal is skipped.
        selectPayType(0);
        mPresenter.requestAmountLimit();
    }

    @Override
    protected void initListener() {
        mRg.setOnCheckedChangeListener(new WithdrawalAmountCheckListener(this));
        mEtAmount.addTextChangedListener(new WithdrawalAmountWatcher(this));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Refreshes user info each time the screen becomes visible, so the balance check uses a
        // current amount.
        mPresenter.requestUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the soft keyboard when the fragment stops, so it does not stay open over the next
        // screen.
        hideSoftInput();
    }

    @Override
    public void onDestroyView() {
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.layout_wx, R.id.layout_ali, R.id.layout_bank, R.id.iv_pic, R.id.iv_del_pic, R.id.btn_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wx:
                selectPayType(0);
                break;
            case R.id.layout_ali:
                selectPayType(1);
                break;
            case R.id.layout_bank:
                selectPayType(2);
                break;
            case R.id.iv_pic:
                // The delete icon is visible only while a picture is chosen, so tapping the
                // picture opens the picker only when there is none yet.
                if (mIvDelPic.getVisibility() == View.GONE) {
                    openImagePicker();
                }
                break;
            case R.id.iv_del_pic:
                // Resets the path to an empty string and restores the add icon. Hiding the delete
                // icon makes the picture tappable again for a new pick.
                imagePath = "";
                mIvDelPic.setVisibility(View.GONE);
                mIvPic.setImageResource(R.mipmap.icon_add);
                break;
            case R.id.btn_withdrawal:
                // Taps that WithdrawalGuard reports as a fast click are dropped, so a quick double
                // tap opens only one password dialog.
                if (!WithdrawalGuard.getInstance().isFastClick()) {
                    attemptWithdrawal();
                }
                break;
            default:
                break;
        }
    }

    private void openImagePicker() {
        ImagePicker.pickImages(this, 1, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 提交提现申请
     */
    final void submitWithdrawal(String imageUrl) {
        Map<String, String> params = new ArrayMap<>();
        params.put("outAmount", mEtAmount.getText().toString());
        params.put("outName", mEtName.getText().toString());
        params.put("outAccount", mEtAccount.getText().toString());
        params.put("outPassword", payPassword);
        // The method codes are WeChat "1", Alipay "2", and "0" for anything else, which covers
        // bank.
        if (mLayoutWx.isSelected()) {
            params.put("outType", "1");
        } else if (mLayoutAli.isSelected()) {
            params.put("outType", "2");
        } else {
            params.put("outType", "0");
            params.put("bankName", mEtBankName.getText().toString());
            if (!TextUtils.isEmpty(mEtSubBank.getText().toString())) {
                params.put("subBank", mEtSubBank.getText().toString());
            }
        }
        // outImg is added only for a non-empty URL, so a withdrawal without a picture sends no
        // image key at all.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("outImg", imageUrl);
        }
        mPresenter.withdraw(params);
    }

    /**
     * 发起提现申请
     */
    final void attemptWithdrawal() {
        hideSoftInput();

        String amountStr = mEtAmount.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            showToast("请输入提现金额");
            return;
        }
        // 不能为 0
        if (Double.valueOf(amountStr) == 0) {
            showToast("提现金额必须大于0");
            return;
        }

        // 最小提现金额
        if (amountLimit != null
                && !TextUtils.isEmpty(amountLimit.getMinValue())
                && Double.valueOf(amountLimit.getMinValue()) > Double.valueOf(amountStr)) {
            showToast("最小提现金额" + amountLimit.getMinValue());
            return;
        }

        // 可提余额是否足够
        if (Double.valueOf(amountStr) > UserSessionManager.getInstance().getUserInfo().getAmountCanOut()) {
            showToast("可提余额不足");
            return;
        }

        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入您的真实姓名");
            return;
        }

        if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
            showToast("请输入收款账号");
            return;
        }

        String bankName = mEtBankName.getText().toString();
        // The bank name is required only when the bank method is selected; the sub-bank is never
        // required.
        if (mLayoutBank.isSelected() && TextUtils.isEmpty(bankName)) {
            showToast("请输入银行名称");
            return;
        }

        // The dialog shows the amount with the 金币 suffix. What happens after the password is
        // entered is handled by WithdrawalPayPwdCallback.
        PayPasswordDialog dialog = new PayPasswordDialog(mContext);
        dialog.setContent("提现", amountStr + "金币", new WithdrawalPayPwdCallback(this, dialog));
        dialog.showDialog();
    }

    /**
     * Null until a picture is first picked, set to the first selected path in onActivityResult,
     * and reset to "" by the delete icon.
     */
    String imagePath;

    private UploadManager uploadManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回图片
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, have no data, come from another request code, or carry a
        // missing or empty "select_result" list are ignored. Only the first path is used, matching
        // the limit of 1 passed in openImagePicker.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                if (imagePaths == null || imagePaths.size() == 0) {
                    return;
                }

                imagePath = imagePaths.get(0);
                Glide.with(mContext).load(imagePath).apply(new RequestOptions().centerCrop()).into(mIvPic);
                mIvDelPic.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The UploadManager is created on first use from QiniuConfig and reused afterwards. The single
     * path is wrapped in a list. The first observeOn moves the WithdrawalFileMapper work onto an
     * IO thread, and the second delivers its result or error on the main thread.
     */
    private void uploadImage() {
        if (uploadManager == null) {
            uploadManager = new UploadManager(QiniuConfig.get());
        }

        List<String> pathList = new ArrayList<>();
        pathList.add(imagePath);
        Flowable.just(pathList)
                .observeOn(Schedulers.io())
                .map(new WithdrawalFileMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawalCompressedCallback(this), new WithdrawalErrorCallback(this));
    }

    /**
     * 上传图片
     */
    void uploadFile(File file, String path) {
        // With no file, the upload falls back to the raw path. The object key is "withdrawal/img/"
        // plus a random UUID, so repeated uploads never share a key. This method depends on
        // uploadManager, created in uploadImage, and on qnyInfo, stored by onQnyInfoLoaded.
        if (file == null) {
            file = new File(path);
        }

        uploadManager.put(file, "withdrawal/img/" + UUID.randomUUID().toString(), qnyInfo.getUpToken(), new WithdrawalUploadHandler(this), null);

    }

    // 七牛云
    QNYInfo qnyInfo;

    @Override
    public void onUserInfoUpdated(UserInfo info) {
        // 保存用户数据
        UserSessionManager.getInstance().saveUserInfo(info);

        // 设置余额
        mTvBalance.setText(String.valueOf(UserSessionManager.getInstance().getUserInfo().getAmountCanOut()));
    }

    @Override
    public void onWithdrawSuccess() {
        // Re-enables the submit button, then leaves the screen after the success toast.
        btn_withdrawal.setEnabled(true);
        showToast("提现申请成功");
        pop();
    }

    @Override
    public void onQnyInfoLoaded(QNYInfo qnyInfo) {
        // The token info must be stored before uploadImage runs, because uploadFile reads
        // qnyInfo.getUpToken().
        this.qnyInfo = qnyInfo;
        uploadImage();
    }

    AmountLimit amountLimit;

    @Override
    public void showAmountLimit(AmountLimit limit) {
        amountLimit = limit;

        // 最小提现金额
        if (!TextUtils.isEmpty(amountLimit.getMinValue())
                && Double.valueOf(amountLimit.getMinValue()) > 0) {
            mEtAmount.setHint("最低提现金额" + amountLimit.getMinValue());
        } else {
            mEtAmount.setHint("请输入提现金额");
        }

        if (TextUtils.isEmpty(amountLimit.getLimitValue1())
                || Double.valueOf(amountLimit.getLimitValue1()) <= 0
                || TextUtils.isEmpty(amountLimit.getLimitValue2())
                || Double.valueOf(amountLimit.getLimitValue2()) <= 0
                || TextUtils.isEmpty(amountLimit.getLimitValue3())
                || Double.valueOf(amountLimit.getLimitValue3()) <= 0) {
            mRbAmount1.setText("100");
            mRbAmount2.setText("200");
            mRbAmount3.setText("300");
        } else {
            mRbAmount1.setText(amountLimit.getLimitValue1());
            mRbAmount2.setText(amountLimit.getLimitValue2());
            mRbAmount3.setText(amountLimit.getLimitValue3());
        }
    }

    @Override
    public void onPwdError(PwdErrorEntity entity) {
        if (entity == null) {
            return;
        }

        // The dialog is built on the current top activity from ActivityStack. The count shown is
        // maxPwdErrCount minus errPayPwdCount; for example, 5 minus 2 shows 3 tries left.
        WrongPayPwdDialog dialog = new WrongPayPwdDialog(ActivityStack.getInstance().currentActivity());
        dialog.setContent(entity.getMaxPwdErrCount() - entity.getErrPayPwdCount(), "支付密码错误",
                new WithdrawalPwdErrorCallback(this, dialog));
        dialog.showDialog();
    }

    /**
     * Sent as outPassword by submitWithdrawal.
     */
    String payPassword;

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this, this);
    }

    @Override
    public void onNoData() {
        // Re-enables the submit button when the presenter reports no data, just as
        // onWithdrawSuccess does on success.
        btn_withdrawal.setEnabled(true);
    }
}
