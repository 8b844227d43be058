/*
 * Second recharge step: shows how to pay the chosen passage and collects the payer's account and
 * an optional proof image before submitting. newInstance must create it, because initView reads
 * the amount and passage from its arguments. Without an image, submit sends the request to the
 * presenter directly. With an image, the presenter first fetches the upload info, and
 * onQnyInfoLoaded then starts the upload on an io thread. The page pops itself once the presenter
 * reports success.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.ClipboardUtil;
import com.qiniu.android.storage.UploadManager;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.PayPassage;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.RechargeSubmitPresenter;
import com.pelrevel.nim.mvp.mine.view.RechargeSubmitView;
import com.pelrevel.nim.utils.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrevel.nim.config.QiniuConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RechargeSubmitFragment extends BaseMvpFragment<RechargeSubmitPresenter> implements RechargeSubmitView {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.iv_qrCode)
    ImageView mIvQrCode;
    @BindView(R.id.tv_account_type)
    TextView mTvAccountType;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_recharge_amount)
    TextView mTvRechargeAmount;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tv_all_tip)
    TextView mTvAllTip;
    @BindView(R.id.layout_bank)
    LinearLayout mLayoutBank;
    @BindView(R.id.layout_qrcode)
    LinearLayout mLayoutQrcode;

    /**
     * Links the picker started in pickImage to the result handled in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 2184;
    private static final String AMOUNT_KEY = "KEY_AMOUNT";
    private static final String INFO_KEY = "KEY_INFO";

    QNYInfo qnyInfo;
    private UploadManager uploadManager;

    /**
     * Null at first and "" after the image is deleted; submit treats both as no image.
     */
    String imagePath;

    // qrcode
    Bitmap qrBitmap;

    PayPassage passage;
    String amount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_submit;
    }

    @Override
    protected void initView() {
        // Throws if the fragment was built without the arguments that newInstance sets.
        passage = (PayPassage) getArguments().getSerializable(INFO_KEY);
        amount = getArguments().getString(AMOUNT_KEY);

        mTopBar.setTitle(passage.getPassName());
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> pop());

        // Mode 0 shows the QR code layout and hides the bank layout; any other mode does the
        // reverse.
        if (passage.getRechargeMode() == 0) {
            mLayoutQrcode.setVisibility(View.VISIBLE);
            mLayoutBank.setVisibility(View.GONE);

            // 二维码
            Glide.with(mContext).load(passage.getQrCodeUrl())
                    .apply(new RequestOptions()
                            .error(R.color.divider_color)
                            .placeholder(R.color.divider_color))
                    .into(mIvQrCode);

            mTvAmount.setText(Html.fromHtml("支付金额：<font color='#e44c3f'>"+amount+"</font>元"));

        } else {// 银行卡
            mLayoutBank.setVisibility(View.VISIBLE);
            mLayoutQrcode.setVisibility(View.GONE);

            mTvName.setText(passage.getAccountName());
            mTvAccount.setText(passage.getAccountId());
            // For type "0", the bank name is shown, falling back to the passage name if the bank
            // name is empty.
            if (passage.getAccountType().equals("0")) {
                mTvBank.setText(!TextUtils.isEmpty(passage.getBankName())?passage.getBankName():passage.getPassName());
            } else {
                mTvBank.setText(passage.getPassName());
            }
            mTvRechargeAmount.setText("充值" + amount);
        }

        // 账号名称
        if (passage.getAccountType().equals("1")) {
            mTvAccountType.setText("微信账号");
            mEtAccount.setHint("请输入您的微信账号（必填）");
        } else if (passage.getAccountType().equals("2")) {
            mTvAccountType.setText("支付宝账号");
            mEtAccount.setHint("请输入您的支付宝账号（必填）");
        } else {
            if (passage.getAccountType().equals("0")) {
                mTvAccountType.setText("存款人");
                mEtAccount.setHint("持有转账银行卡人的姓名");
            } else {
                mTvAccountType.setText("存款人");
                mEtAccount.setHint("请输入存款人的姓名");
            }

        }

        // 充值提示
        mTvAllTip.setText(passage.getWarmTip());

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected RechargeSubmitPresenter createPresenter() {
        return new RechargeSubmitPresenter(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a cancelled pick and a missing intent are ignored, so imagePath keeps its current
        // value.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                // 图片选取
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images == null || images.size() == 0) return;

                // The picker is asked for a single image in pickImage, so only the first path is
                // used.
                imagePath = images.get(0);
                Glide.with(mContext).load(imagePath)
                        .apply(new RequestOptions().centerCrop())
                        .into(mIvAdd);
                mIvDel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the keyboard whenever the page stops, so it does not stay open over the next
        // screen.
        hideSoftInput();
    }

    @OnClick({R.id.btn_save_pic, R.id.iv_add, R.id.iv_del, R.id.btn_submit,
            R.id.btn_cp1, R.id.btn_cp2, R.id.btn_cp3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_pic:
                // 保存图片
                savePic();
                break;
            case R.id.iv_add:
                // 添加凭证
                if (mIvDel.getVisibility() == View.GONE) {
                    pickImage();
                }
                break;
            case R.id.iv_del:
                // Resets all three pieces of image state together: the path, the delete icon and
                // the placeholder picture.
                imagePath = "";
                mIvDel.setVisibility(View.GONE);
                mIvAdd.setImageResource(R.mipmap.ic_add_pic);
                break;
            case R.id.btn_submit:
                // 提交充值申请
                submit();
                break;
            case R.id.btn_cp1:
                // copy 账户名
                ClipboardUtil.copy(mContext, mTvName.getText().toString());
                showToast("复制成功");
                break;
            case R.id.btn_cp2:
                // copy 存款银行卡号
                ClipboardUtil.copy(mContext, mTvAccount.getText().toString());
                showToast("复制成功");
                break;
            case R.id.btn_cp3:
                // Each copy button copies whatever text its field currently shows.
                ClipboardUtil.copy(mContext, mTvBank.getText().toString());
                showToast("复制成功");
                break;
        }
    }

    private void pickImage() {
        ImagePicker.pickImages(this, 1, REQUEST_CODE_PICK_IMAGE);
    }

    private void savePic() {
        // Asks for both storage permissions together; the consumer receives the result.
        new RxPermissions(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new SavePicPermissionConsumer(this));
    }

    private void submit() {
        // The account field is required. The toast wording follows the same type codes as the hint
        // in initView.
        if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
            // The toast is chosen by the same type codes as the hint in initView, with an unknown
            // code falling back to the depositor wording.
            if (passage.getAccountType().equals("0")) {
                showToast("请输入持有转账银行卡人的姓名");
            } else if (passage.getAccountType().equals("1")) {
                showToast("请输入您的微信账号");
            } else if (passage.getAccountType().equals("2")) {
                showToast("请输入您的支付宝账号");
            } else {
                showToast("请输入存款人的姓名");
            }
            return;
        }

        if (TextUtils.isEmpty(imagePath)) {
            // 凭证为空，不上传了，直接提交接口
            Map<String, String> param = new ArrayMap<>();
            // 存入存款人的账号
            param.put("bankAccount", mEtAccount.getText().toString());
            // 充值金额
            param.put("rechargeAmount", amount);
            // 充值通道
            param.put("bankId", passage.getId());
            if (!TextUtils.isEmpty(passage.getBankType())) {
                param.put("bankType", passage.getBankType());
            }
            // 发起申请
            mPresenter.submitRecharge(param);
        } else {
            // 先获取上传凭证，回调后再上传图片
            mPresenter.getQnyInfo();
        }
    }

    /**
     * 上传图片
     * 七牛
     */
    private void uploadImage() {
        // Created once and reused for later uploads on this page.
        if (uploadManager == null) {
            uploadManager = new UploadManager(QiniuConfig.get());
        }
        List<String> list = new ArrayList<>();
        list.add(imagePath);

        // observeOn comes before map, so the mapper runs on an io thread; both consumers then run
        // on the main thread.
        Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new UploadImageMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSuccessConsumer(this),
                        new UploadErrorConsumer(this));

    }

    public static RechargeSubmitFragment newInstance(String amount, PayPassage passage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(INFO_KEY, passage);
        bundle.putString(AMOUNT_KEY, amount);
        RechargeSubmitFragment fragment = new RechargeSubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs uploadManager and qnyInfo to be set already; onQnyInfoLoaded and uploadImage set both
     * before any upload starts. A null file falls back to the path.
     */
    void uploadFile(File file, String filePath) {
        File f = file == null ? new File(filePath) : file;
        // A random UUID under one fixed prefix gives every upload its own key, even when the same
        // image is sent twice.
        final String key = "recharge/img/" + UUID.randomUUID().toString();
        uploadManager.put(f, key, qnyInfo.getUpToken(),
                new RechargeSubmitUploadHandler(this),
                null);
    }

    @Override
    public void onSubmitSuccess() {
        showToast("提交申请成功");
        pop();
    }

    @Override
    public void onQnyInfoLoaded(QNYInfo info) {
        // Stored before the upload starts, since uploadFile reads its token.
        qnyInfo = info;
        uploadImage();
    }


}
