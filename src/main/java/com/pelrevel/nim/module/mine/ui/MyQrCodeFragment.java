/*
 * Shows a QR business card for either the signed-in user or a group, chosen by the type argument,
 * and asks for storage permissions before saving it. initView sets up the top bar. initQrCode then
 * fills in the avatar, name and ID, and encodes a QrCodeInfo as JSON into a 200 by 200 bitmap.
 * Personal mode reads UserSessionManager. Group mode reads the name, avatar URL and content
 * strings given to the four-argument factory.
 */
package com.pelrevel.nim.module.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.QrCodeUtils;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.QrCodeInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.mvp.mine.presenter.MyQrCodePresenter;
import com.pelrevel.nim.mvp.mine.view.MyQrCodeView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class MyQrCodeFragment extends BaseMvpFragment<MyQrCodePresenter> implements MyQrCodeView {

    private static final String KEY_NAME = "NAME_KEY";
    private static final String KEY_AVATAR_URL = "AVATAR_URL_KEY";
    private static final String KEY_QR_CONTENT = "QR_CONTENT_KEY";
    private static final String KEY_TYPE = "TYPE_KEY";

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.iv_portrait)
    RoundedImageView mIvPortrait;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    /**
     * With empty arguments, the type lookup falls back to 1, so this factory always shows the
     * personal card.
     */
    public static MyQrCodeFragment newInstance() {
        MyQrCodeFragment fragment = new MyQrCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any type other than 1 selects the group card. With type 1, the name, URL and content are
     * stored but never read.
     */
    public static MyQrCodeFragment newInstance(String name, String headUrl, String content, int type) {
        MyQrCodeFragment fragment = new MyQrCodeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_NAME, name);
        args.putString(KEY_AVATAR_URL, headUrl);
        args.putString(KEY_QR_CONTENT, content);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the most recently generated code; both branches of initQrCode replace it.
     */
    Bitmap mQrBitmap;

    @SuppressLint("SetTextI18n")
    private void initQrCode() {
        mTopBar.setTitle("二维码名片");
        // getArguments() is dereferenced directly, so the fragment must be created through one of
        // the factories above.
        if (getArguments().getInt(KEY_TYPE, 1) == 1) {
            UserInfo userInfo = UserSessionManager.getInstance().getUserInfo();
            Glide.with(this).load(userInfo.getUserPic())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait))
                    .into(mIvPortrait);
            mTvName.setText(userInfo.getUserName());
            mTvId.setText("ID:" + userInfo.getThirdAccId());
            // Type 1 marks a user code and type 2 below a group code. The ID shown in mTvId is the
            // one encoded in the payload.
            QrCodeInfo qrCodeInfo = new QrCodeInfo();
            qrCodeInfo.setType(1);
            qrCodeInfo.setId(userInfo.getThirdAccId());
            mQrBitmap = QrCodeUtils.createQrCode(new Gson().toJson(qrCodeInfo), 200, 200, null);
            mIvQrCode.setImageBitmap(mQrBitmap);
        } else {
            // Only group mode changes the tip text; personal mode keeps the text from the layout.
            mTvTip.setText("扫一扫加群");
            Glide.with(this).load(getArguments().getString(KEY_AVATAR_URL))
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_group).error(R.mipmap.ic_default_group))
                    .into(mIvPortrait);
            mTvName.setText(getArguments().getString(KEY_NAME));
            // The content string serves both as the shown ID and as the encoded ID.
            mTvId.setText("ID:" + getArguments().getString(KEY_QR_CONTENT));
            QrCodeInfo qrCodeInfo = new QrCodeInfo();
            qrCodeInfo.setType(2);
            qrCodeInfo.setId(getArguments().getString(KEY_QR_CONTENT));
            mQrBitmap = QrCodeUtils.createQrCode(new Gson().toJson(qrCodeInfo), 200, 200, null);
            mIvQrCode.setImageBitmap(mQrBitmap);
        }
    }

    final void saveQrCode() {
        // Asks for both storage permissions in one request; SaveQrCodePermissionObserver receives
        // the result, and nothing is saved in this method itself.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SaveQrCodePermissionObserver(this));
    }

    @Override
    protected void initView() {
        // initQrCode sets the same title again.
        mTopBar.setTitle("二维码名片");
        mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        mTopBar.addRightTextButton(R.string.save, R.id.topbar_item_right_text1).setOnClickListener(new SaveQrCodeClickListener(this));
        mTopBar.setTextButtonTextColor(getResources().getColor(R.color.app_color));
        initQrCode();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_qrcode;
    }

    @Override
    protected MyQrCodePresenter createPresenter() {
        return new MyQrCodePresenter(this, this);
    }
}
