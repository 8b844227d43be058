/*
 * The presenter loads the invite info in initView and onInviteInfo shows it. The poster button
 * asks the presenter for poster data. onPosterInfo then makes a square QR code of the poster's
 * URL, shows it and keeps it in mPoster. The WeChat and QQ buttons need mPoster: they wrap it in a
 * UMImage, request the storage write permission through RxPermissions, and pass the answer to
 * QqShareObserver or WeChatShareObserver. InviteFragment_ViewBinding sets the views and routes the
 * buttons here.
 */
package com.pelrevel.nim.module.mine.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.InviteInfo;
import com.pelrevel.nim.api.result.entity.UserPosterEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.InvitePresenter;
import com.pelrevel.nim.mvp.mine.view.InviteView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.DensityUtils;
import lib.common.core.util.QrCodeUtils;

/**
 * The invite page: the user's invitation code (a long press copies it), how many joined and the
 * reward, the poster (a QR code of the invitation link) and sharing it to WeChat or QQ.
 */
public class InviteFragment extends BaseMvpFragment<InvitePresenter> implements InviteView {

    TopBar mTopBar;
    TextView mTvInviteCode;
    TextView mTvInviteCount;
    TextView mTvInviteDesc;
    ImageView mIvPoster;
    /**
     * The poster once made; sharing needs it.
     */
    Bitmap mPoster;

    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("邀请好友");
        mTopBar.addLeftBackImageButton().setOnClickListener(new InviteFragmentClickListener(this));
        // Loading starts as soon as the views exist; the answer arrives in onInviteInfo.
        mPresenter.loadInviteInfo();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_poster:
                mPresenter.loadPoster();
                break;
            case R.id.btn_wechat:
            case R.id.btn_qq:
                // mPoster stays null until onPosterInfo has run, so sharing before the poster is
                // made only shows a hint.
                if (mPoster == null) {
                    showToast("请先生成海报");
                    return;
                }
                UMImage image = new UMImage(mActivity, mPoster);
                // The permission is requested again on each share tap. The observer gets the
                // granted flag and the image.
                Observable<Boolean> permission = new RxPermissions(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (view.getId() == R.id.btn_qq) {
                    permission.subscribe(new QqShareObserver(this, image));
                } else {
                    permission.subscribe(new WeChatShareObserver(this, image));
                }
                break;
        }
    }

    @Override
    public void onInviteInfo(InviteInfo info) {
        mTvInviteCode.setText(info.getCode());
        // Example: count 3 and sumMoney 30 read 已邀请3人，获得30金币.
        mTvInviteCount.setText("已邀请" + info.getCount() + "人，获得" + info.getSumMoney() + "金币");
        mTvInviteDesc.setText(info.getDesc());
    }

    @Override
    public void onPosterInfo(UserPosterEntity poster) {
        // 200 dp turned into pixels by DensityUtils.dp2px is used as both width and height, so the
        // code is square. The last argument is passed as null.
        int size = DensityUtils.dp2px(mContext, 200);
        mPoster = QrCodeUtils.createQrCode(poster.getUrl(), size, size, null);
        mIvPoster.setImageBitmap(mPoster);
        mIvPoster.setVisibility(View.VISIBLE);
    }
}
