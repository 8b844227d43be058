/*
 * Shows and edits the signed-in user's profile: a header with avatar, name, ID and rank image sits
 * above a list of four rows, all filled from UserSessionManager in initView. Row edits come back
 * through onFragmentResult, keyed by REQUEST_NICK, REQUEST_SEX or REQUEST_REAL_NAME. Each branch
 * changes its kept row object, refreshes the adapter and writes the shared user info back through
 * updateUserInfo. A new avatar is picked and cropped by PhotoSelector, returned to
 * onActivityResult under REQUEST_PHOTO, and uploaded through NosService, with AvatarUploadCallback
 * receiving the outcome. initView must run before any result handler, since it creates the rows,
 * the adapter and the header views those handlers touch.
 */
package com.pelrevel.nim.module.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.UriUtils;
import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.photoselector.PhotoSelector;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.nos.NosService;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.ProfileItemInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.mine.adapter.ProfileAdapter;
import com.pelrevel.nim.mvp.mine.presenter.ProfilePresenter;
import com.pelrevel.nim.mvp.mine.view.ProfileView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseMvpFragment<ProfilePresenter> implements ProfileView {
    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.list)
    RecyclerView mList;
    List<ProfileItemInfo> itemList;
    private ProfileAdapter adapter;
    /**
     * The row objects are kept so that result handlers can change their text in place without
     * rebuilding itemList.
     */
    private ProfileItemInfo nickItem;
    private ProfileItemInfo sexItem;
    private ProfileItemInfo realNameItem;
    /**
     * Texts worked out in initView from session data for the three editable rows.
     */
    String nickname, genderText, realName;
    private View headerView;
    /**
     * Set only when createHeaderView first inflates the header, and null until then.
     */
    private RoundedImageView avatarView;
    private TextView userNameView;

    /**
     * Separate request codes that onFragmentResult uses to tell which editor returned. They are
     * package-visible so other classes in this package can launch editors with the same values.
     */
    static final int REQUEST_NICK = 0x29a;
    static final int REQUEST_SEX = 0x309;
    static final int REQUEST_REAL_NAME = 0x378;
    /**
     * Both pickers use this code, so gallery and camera results take one path in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 0x666;
    /**
     * Bundle keys under which the editors return their value; SelectSexFragment writes SEX_KEY.
     */
    public static final String NICK_KEY = "NICK_KEY";
    public static final String SEX_KEY = "SEX_KEY";
    public static final String REAL_KEY = "REAL_KEY";

    public static ProfileFragment newInstance() {
        Bundle bundle = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void releaseResources() {

    }

    @SuppressLint("SetTextI18n")
    private View createHeaderView() {
        // The header is inflated once and later calls return the same view, so calling this again
        // does not refresh the header data set here.
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.layout_profile_header, null);
            ImageView rankView = headerView.findViewById(R.id.iv_rank);
            TextView idView = headerView.findViewById(R.id.tv_id);
            avatarView = headerView.findViewById(R.id.iv_avatar);
            userNameView = headerView.findViewById(R.id.tv_userName);
            userNameView.setText(UserSessionManager.getInstance().getUserName());
            // getUserInfo() is used here and in initView without a null check, so the session user
            // info must exist before this fragment builds its view.
            idView.setText("ID:" + UserSessionManager.getInstance().getUserInfo().getThirdAccId());
            Glide.with(this).load(UserSessionManager.getInstance().getUserPic())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(avatarView);
            Glide.with(this).load(UserSessionManager.getInstance().getUserInfo().getLevelImg()).apply(new RequestOptions().fitCenter())
                    .into(rankView);
            // Clicks on the header's layout view go to a ProfileClickListener that holds this
            // fragment.
            headerView.findViewById(R.id.layout).setOnClickListener(new ProfileClickListener(this));
        }
        return headerView;
    }

    //上传头像
    private void uploadAvatar(String path) {
        // A null or blank path, such as one resolved in onActivityResult, ends here before the
        // loading indicator is shown.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final File file = new File(path);
        showLoading();
        // The future is stored in a field so it outlives this call, and the file is sent with the
        // image/jpeg type.
        uploadFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadFuture.setCallback(new AvatarUploadCallback(this));
    }

    final void requestCameraAndStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Both permissions are requested in one call, and PhotoPermissionConsumer receives the
        // combined result.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new PhotoPermissionConsumer(this));
    }

    final void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new CameraPermissionConsumer(this));
    }

    AbortableFuture<String> uploadFuture;

    final void openPhotoPicker() {
        // Single-image gallery picker with cropping turned on; onActivityResult reads back the
        // cropped image's Uri.
        PhotoSelector.builder()
                .setShowCamera(false)//present show camera or not
                .setSingle(true)//set single mode or multi-mode
                .setGridColumnCount(3)//set grid column count
                .setMaterialDesign(false)//set material design
                .setCrop(true)
                .setCropMode(3)
                .setToolBarColor(Color.rgb(29, 34, 38))
                .setBottomBarColor(Color.rgb(29, 34, 38))
                .setStatusBarColor(Color.rgb(29, 34, 38))
                .start(this, REQUEST_PHOTO);
    }

    final void openCameraPicker() {
        // Uses the same settings as openPhotoPicker, except that setStartCamera(true) opens the
        // camera directly.
        PhotoSelector.builder()
                .setShowCamera(false)
                .setStartCamera(true)
                .setSingle(true)
                .setGridColumnCount(3)
                .setMaterialDesign(false)
                .setCrop(true)
                .setCropMode(3)
                .setToolBarColor(Color.rgb(29, 34, 38))
                .setBottomBarColor(Color.rgb(29, 34, 38))
                .setStatusBarColor(Color.rgb(29, 34, 38))
                .start(this, REQUEST_PHOTO);
    }

    @Override
    public void onAvatarUpdated(String avatarUrl) {
        // The shared user info object is changed first; then the avatar reloads and the same
        // object is saved through updateUserInfo.
        UserSessionManager.getInstance().getUserInfo().setUserPic(avatarUrl);
        Glide.with(this).load(avatarUrl)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(avatarView);
        UserSessionManager.getInstance().updateUserInfo(UserSessionManager.getInstance().getUserInfo());
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("个人信息");
        mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        OverScrollDecoratorHelper.setUpOverScroll(mList, 0);
        // An empty name leaves the nickname row blank here, while an empty nickname returned by
        // the editor shows 去设置 instead.
        if (StringUtil.isEmpty(UserSessionManager.getInstance().getUserName())) {
            nickname = "";
        } else {
            nickname = UserSessionManager.getInstance().getUserName();
        }
        // An empty gender defaults to 男, and codes "0", "1" and "2" map to 保密, 男 and 女. Any other
        // code leaves genderText at its previous value.
        if (StringUtil.isEmpty(UserSessionManager.getInstance().getUserInfo().getGender())) {
            genderText = "男";
        } else {
            String gender = UserSessionManager.getInstance().getUserInfo().getGender();
            switch (gender) {
                case "0":
                    genderText = "保密";
                    break;
                case "1":
                    genderText = "男";
                    break;
                case "2":
                    genderText = "女";
                    break;
            }
        }
        if (StringUtil.isEmpty(UserSessionManager.getInstance().getUserInfo().getRealName())) {
            realName = "去设置";
        } else {
            realName = UserSessionManager.getInstance().getUserInfo().getRealName();
        }
        // Rows are built in a fixed order: 二维码名片 with no content, then nickname, gender and real
        // name, with the ints 0 to 3 passed in that order.
        itemList = new ArrayList<>();
        itemList.add(new ProfileItemInfo("二维码名片", 0, ""));
        nickItem = new ProfileItemInfo("昵称", 1, nickname);
        itemList.add(nickItem);
        sexItem = new ProfileItemInfo("性别", 2, genderText);
        itemList.add(sexItem);
        realNameItem = new ProfileItemInfo("真实姓名", 3, realName);
        itemList.add(realNameItem);
        adapter = new ProfileAdapter(itemList);
        // The header is added before setAdapter so it is in place from the first layout.
        adapter.addHeaderView(createHeaderView());
        mList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProfileItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an Intent are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            // PhotoSelector supplies the cropped image's Uri, UriUtils turns it into a file path,
            // and uploadAvatar starts the upload.
            Uri uri = PhotoSelector.getCropImageUri(data);
            String path = UriUtils.getPath(mContext, uri);
            uploadAvatar(path);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        if (resultCode != Activity.RESULT_OK || bundle == null) {
            return;
        }

        if (requestCode == REQUEST_NICK) {
            //添加设置的昵称
            String nick = bundle.getString(NICK_KEY);
            // For example, an empty nick sets the row to 去设置, shows the user ID in the header and
            // stores "" as the user name, while "Tom" puts Tom in both the row and the header.
            if (StringUtil.isEmpty(nick)) {
                nickItem.setItemContent("去设置");
                userNameView.setText(UserSessionManager.getInstance().getUserId());
                UserSessionManager.getInstance().getUserInfo().setUserName("");
            } else {
                nickItem.setItemContent(nick);
                userNameView.setText(nick);
                UserSessionManager.getInstance().getUserInfo().setUserName(nick);
            }
            // Rows are changed in place, so a full refresh is needed to redraw them before the
            // changed user info is saved.
            adapter.notifyDataSetChanged();
            UserSessionManager.getInstance().updateUserInfo(UserSessionManager.getInstance().getUserInfo());
        } else if (requestCode == REQUEST_SEX) {
            //更新性别
            String sex = bundle.getString(SEX_KEY);
            // An empty gender shows 男, as in initView. A code outside "0" to "2" is stored, but
            // the row keeps its old text.
            if (StringUtil.isEmpty(sex)) {
                sexItem.setItemContent("男");
                UserSessionManager.getInstance().getUserInfo().setGender("");
            } else {
                UserSessionManager.getInstance().getUserInfo().setGender(sex);
                switch (sex) {
                    case "0":
                        sexItem.setItemContent("保密");
                        break;
                    case "1":
                        sexItem.setItemContent("男");
                        break;
                    case "2":
                        sexItem.setItemContent("女");
                        break;
                }
            }
            adapter.notifyDataSetChanged();
            UserSessionManager.getInstance().updateUserInfo(UserSessionManager.getInstance().getUserInfo());
        } else if (requestCode == REQUEST_REAL_NAME) {
            //添加设置的真实姓名
            String real = bundle.getString(REAL_KEY);
            // An empty real name shows 去设置 and stores "", the same way as the nickname branch.
            if (StringUtil.isEmpty(real)) {
                realNameItem.setItemContent("去设置");
                UserSessionManager.getInstance().getUserInfo().setRealName("");
            } else {
                realNameItem.setItemContent(real);
                UserSessionManager.getInstance().getUserInfo().setRealName(real);
            }
            adapter.notifyDataSetChanged();
            UserSessionManager.getInstance().updateUserInfo(UserSessionManager.getInstance().getUserInfo());
        }
    }
}
