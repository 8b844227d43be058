/*
 * Collects a complaint about an object and sends it through ComplaintPresenter: a text of at least
 * 10 characters, an optional phone number and link, up to three pictures, and a JSON description
 * of the device. Pictures live in picItems, which ends with an ADD tile while there is room for
 * more. Submitting first asks for the phone-state permission. submit then separates pictures that
 * already have a URL from local files. For local files it fetches an upload token, uploads each
 * file to Qiniu and goes through onUploadFinished until every file has a URL, and the sorted URLs
 * are joined with commas into the request. Location updates started in initView fill the
 * coordinates that buildDeviceInfo reads, and releaseResources stops them.
 */
package com.pelrevel.nim.module.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.DeviceUtils;
import lib.common.core.util.DensityUtils;
import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.storage.UploadManager;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.DeviceInfoEntity;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.config.QiniuConfig;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.AddPicAdapter;
import com.pelrevel.nim.mvp.mine.presenter.ComplaintPresenter;
import com.pelrevel.nim.mvp.mine.view.ComplaintView;
import com.pelrevel.nim.utils.ImagePicker;
import com.pelrevel.nim.util.JsonUtil;
import com.pelrevel.nim.dialog.ListenerMessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import io.reactivex.Flowable;

public class ComplaintsFragment extends BaseMvpFragment<ComplaintPresenter> implements ComplaintView {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String TYPE_ARG = "COMPLAINTS_TYPE";
    private static final String OBJECT_ARG = "COMPLAINTS_OBJECT";

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.ed_content)
    EditText etContent;
    @BindView(R.id.ed_url)
    EditText etUrl;
    @BindView(R.id.ed_phone)
    EditText etPhone;
    @BindView(R.id.list_pic)
    RecyclerView mListPic;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * While fewer than three pictures are shown, the last item is the ADD tile; onActivityResult
     * inserts new pictures before it and drops it once three pictures are present.
     */
    List<AddPicAdapter.AddPicItem> picItems;
    AddPicAdapter picAdapter;

    private static final int PICK_REQUEST_CODE = 1911;

    String complaintType;
    String deviceInfoJson;

    private UploadManager uploadManager;
    QNYInfo qnyInfo;

    String objectId;
    private LocationManager locationManager;
    /**
     * Local files still to upload, in picture order; a file's index here forms the image_key it is
     * stored under in uploadedImages.
     */
    List<String> normalImagePaths = new ArrayList<>();
    /**
     * 图片 key 对应的网络地址
     */
    Map<String, String> uploadedImages = new ArrayMap<>();
    /**
     * Counts onUploadFinished calls; once it passes 3 without all uploads done, the attempt ends
     * with a failure toast.
     */
    private int uploadRetryCount = 0;
    int uploadedCount = 0;
    private String longitude = "";
    private String latitude = "";
    /**
     * Number of uploadedImages entries that came from URL pictures, so onUploadFinished counts
     * only the entries added by uploads.
     */
    private int urlImageCount = 0;

    @Override
    protected void initView() {
        mTopBar.setTitle("投诉");
        mTopBar.addLeftBackImageButton().setOnClickListener(new ComplaintsClickListener(this));

        // Started before the arguments are read, so a fix may already be stored by the time
        // buildDeviceInfo runs.
        requestLocation();

        complaintType = getArguments().getString(TYPE_ARG);
        objectId = getArguments().getString(OBJECT_ARG);

        // The list starts with only the ADD tile, which the adapter shows as the entry point for
        // picking.
        picItems = new ArrayList<>();
        AddPicAdapter.AddPicItem addPicItem = new AddPicAdapter.AddPicItem();
        addPicItem.setType(AddPicAdapter.AddPicType.ADD);
        picItems.add(addPicItem);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mListPic.setLayoutManager(layoutManager);
        mListPic.setHasFixedSize(true);
        picAdapter = new AddPicAdapter(picItems);
        picAdapter.setOnItemChildClickListener(new ComplaintsPicChildClickListener(this));
        mListPic.setAdapter(picAdapter);
    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(new ComplaintsContentTextWatcher(this));
    }

    /**
     * Requests only the free slots: three minus the pictures already shown, not counting the ADD
     * tile. Example: one picture plus the tile gives size 2, so 3 - 1 = 2 more may be picked.
     */
    final void openPicker() {
        ImagePicker.pickImages(this, 3 - (picItems.size() - 1), PICK_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == PICK_REQUEST_CODE) {
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                if (pathList == null || pathList.size() == 0) {
                    return;
                }
                for (String selectPath : pathList) {
                    AddPicAdapter.AddPicItem picItem = new AddPicAdapter.AddPicItem();
                    picItem.setType(AddPicAdapter.AddPicType.NORMAL);
                    picItem.setPath(selectPath);
                    // Each pick is inserted just before the last item, the ADD tile, so the tile
                    // stays at the end.
                    picItems.add(picItems.size() - 1, picItem);
                }
                // With three pictures the tile is no longer needed. Example: three picks on an
                // empty list give [p1, p2, p3, ADD], size 4, and the last item, the tile, is
                // removed.
                if (picItems.size() > 3) {
                    picItems.remove(picItems.size() - 1);
                }
                // The tip is hidden as soon as any picture has been added.
                mTvTip.setVisibility(View.GONE);
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String content = etContent.getText().toString();
                // Empty text or text shorter than 10 characters stops here with the
                // incomplete-information dialog, before any permission request.
                if (TextUtils.isEmpty(content) || content.length() < 10) {
                    showIncompleteDialog();
                    return;
                }
                checkPermissionAndSubmit(content);
                break;
        }
    }

    private void checkPermissionAndSubmit(String content) {
        // The phone-state permission result and the content go to ComplaintsPermissionObserver;
        // this method does not submit anything itself.
        new RxPermissions(mActivity)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new ComplaintsPermissionObserver(this, content));
    }

    final void submit(String content) {
        // Both collections are rebuilt from picItems on every call, so a repeated submit starts
        // from the current pictures; the ADD tile matches neither branch and is skipped.
        normalImagePaths.clear();
        uploadedImages.clear();
        for (int i = 0; i < picItems.size(); i++) {
            if (picItems.get(i).getType() == AddPicAdapter.AddPicType.URL) {
                uploadedImages.put("image_key" + i, picItems.get(i).getPath());
            } else if (picItems.get(i).getType() == AddPicAdapter.AddPicType.NORMAL) {
                normalImagePaths.add(picItems.get(i).getPath());
            }
        }
        // Recorded before uploads start, so any entries added later count as new uploads.
        urlImageCount = uploadedImages.size();
        if (normalImagePaths.size() == 0 && TextUtils.isEmpty(content)) {
            showIncompleteDialog();
            return;
        }
        // Local pictures need a token first, and onUploadTokenSuccess continues with uploadImages.
        // Without local pictures the request goes out at once, carrying only the URL pictures.
        if (normalImagePaths.size() > 0) {
            mPresenter.getUploadToken();
        } else {
            showLoading();
            List<String> sortedKeys = new ArrayList<>();
            sortedKeys.addAll(uploadedImages.keySet());
            // Keys sort as strings, so image_key0, image_key1 and image_key2 come out in picture
            // order; each URL is followed by a comma, e.g. "a,b,".
            Collections.sort(sortedKeys);

            StringBuffer url = new StringBuffer();
            for (String key : sortedKeys) {
                url.append(uploadedImages.get(key));
                url.append(",");
            }

            mPresenter.submitComplaint(objectId, etPhone.getText().toString().trim(), etContent.getText().toString().trim(),
                    url.toString(), complaintType, etUrl.getText().toString().trim(), deviceInfoJson);
        }
    }

    /**
     * Takes a snapshot of the device, network, location and deviceUuid at call time, so later
     * location updates do not reach deviceInfoJson until this runs again. The coordinates are
     * empty strings when no fix has arrived.
     */
    final void buildDeviceInfo() {
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        deviceInfoEntity.setDevice_brand(DeviceUtils.getDeviceBrand());
        deviceInfoEntity.setDevice_model(DeviceUtils.getDeviceModel());
        deviceInfoEntity.setDevice_witdth(DensityUtils.getScreenWidth(mActivity) + "");
        deviceInfoEntity.setDevice_height(DensityUtils.getScreenHeight(mActivity) + "");
        deviceInfoEntity.setDevice_system("Android");
        deviceInfoEntity.setDevice_net(DeviceUtils.getNetworkType(mActivity));
        deviceInfoEntity.setApp_version("1.0.137.0");
        deviceInfoEntity.setLongitude(longitude);
        deviceInfoEntity.setLatitude(latitude);
        deviceInfoEntity.setDevice_uuid(deviceUuid);
        deviceInfoJson = JsonUtil.toJson(deviceInfoEntity);
    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaints;
    }

    public static ComplaintsFragment newInstance(String objectId, String complaintType) {
        ComplaintsFragment fragment = new ComplaintsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ARG, complaintType);
        bundle.putString(OBJECT_ARG, objectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read by buildDeviceInfo; this class never assigns it, so it holds whatever was set on the
     * fragment before that call.
     */
    String deviceUuid;

    @Override
    public void onUploadTokenSuccess(QNYInfo qnyInfo) {
        this.qnyInfo = qnyInfo;
        uploadImages();
    }

    private void showIncompleteDialog() {
        ListenerMessageDialog dialog = new ListenerMessageDialog(mActivity);
        dialog.setData("信息不完整",
                "问题描述需要填写超过10个字，请上传报错页面截图",
                new ComplaintsIncompleteDialogListener(this, dialog));
        dialog.show();
    }

    private void showSuccessDialog() {
        ListenerMessageDialog dialog = new ListenerMessageDialog(mActivity);
        dialog.setData("提交成功",
                "我们很重视您提交的意见，您的意见将会反馈到技术部门，对问题分析后会有专人和您联系",
                new ComplaintsSuccessDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onSubmitSuccess(EmptyData emptyData) {
        showSuccessDialog();
    }

    /**
     * Each call counts as one attempt. The upload is complete when the entries added beyond the
     * URL pictures reach the number of local files; for example, 1 URL picture and 2 local files
     * finish once the map holds 3 entries. Until then it calls uploadImages again, which skips
     * keys already stored. When the counter passes 3, it hides the loading state and shows a
     * failure toast instead.
     */
    final void onUploadFinished() {
        uploadRetryCount++;
        if (uploadedImages.size() - urlImageCount >= normalImagePaths.size()) {
            List<String> sortedKeys = new ArrayList<>();
            sortedKeys.addAll(uploadedImages.keySet());
            Collections.sort(sortedKeys);

            StringBuffer url = new StringBuffer();
            for (String key : sortedKeys) {
                url.append(uploadedImages.get(key));
                url.append(",");
            }

            // At least one local file was uploaded on this path, so the joined text ends with a
            // comma, and the last character is cut off.
            String str = url.toString();

            mPresenter.submitComplaint(objectId, etPhone.getText().toString().trim(), etContent.getText().toString().trim(),
                    str.substring(0, str.length() - 1), complaintType, etUrl.getText().toString().trim(), deviceInfoJson);
        } else {
            if (uploadRetryCount > 3) {
                hideLoading();
                showToast("发布失败，请重新发布");
            } else {
                uploadImages();
            }
        }
    }

    /**
     * Creates the uploader once with QiniuConfig, then starts one upload chain for each local file
     * not yet in uploadedImages, so a retry resends only the missing ones. Each chain maps the
     * path on the io scheduler through ComplaintsImageMapper and returns to the main thread. It
     * then reports to consumers that carry the image key, and the error consumer also gets the
     * original path.
     */
    @SuppressLint("CheckResult")
    private void uploadImages() {
        if (uploadManager == null) {
            uploadManager = new UploadManager(QiniuConfig.get());
        }
        uploadedCount = 0;
        for (int i = 0; i < normalImagePaths.size(); i++) {
            String imagePath = normalImagePaths.get(i);
            final String imageKey = "image_key" + i;
            if (uploadedImages.containsKey(imageKey)) {
                uploadedCount++;
                continue;
            }
            List<String> paths = new ArrayList<>();
            paths.add(imagePath);
            Flowable.just(paths)
                    .observeOn(Schedulers.io())
                    .map(new ComplaintsImageMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ComplaintsImageUploadConsumer(this, imageKey),
                            new ComplaintsImageErrorConsumer(this, imagePath, imageKey));
        }
    }

    /**
     * A null processed file falls back to the original picture. Each upload gets a fresh random
     * object name under feedback/img/, and the handler carries imageKey so the result is tied to
     * that picture. qnyInfo must already hold a token, which onUploadTokenSuccess supplies.
     */
    void uploadFile(File imgFile, String originImagePath, String imageKey) {
        if (imgFile == null) {
            imgFile = new File(originImagePath);
        }
        uploadManager.put(
                imgFile,
                "feedback/img/" + UUID.randomUUID().toString(),
                qnyInfo.getUpToken(),
                new ImageUploadCompletionHandler(this, imageKey),
                null);
    }


    @Override
    protected void releaseResources() {
        // Stops the updates registered in requestLocation; locationManager is null only if
        // requestLocation never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    LocationListener locationListener = new ComplaintsLocationListener(this);
    private String locationProvider;

    private void requestLocation() {
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // GPS is preferred over the network provider; with neither enabled, no fix is requested
        // and the coordinates stay empty.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            Log.d("print","location: 没有位置提供器可供使用");
            return;
        }
        // If neither fine nor coarse location is granted, it returns without asking for
        // permission, leaving the coordinates empty.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            // The last known fix fills the coordinates at once. Updates are then registered with a
            // 10000 ms minimum interval and a 1 metre minimum distance.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                updateLocation(location);
            } else{
             Log.d("print","location: 无法");
            }
            locationManager.requestLocationUpdates(locationProvider, 10000, 1,
                    locationListener);
        }
    }

    /**
     * Stores the coordinates as decimal strings; a null location clears both to empty strings.
     */
    void updateLocation(Location location) {
        if(location!=null) {
            latitude = location.getLatitude()+"";
            longitude = location.getLongitude()+"";
        } else{
            latitude="";
            longitude="";
        }
    }
}
