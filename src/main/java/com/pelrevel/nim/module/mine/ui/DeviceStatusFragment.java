/*
 * Shows this phone's brand and model with an action button that binds the device when the type
 * argument is 0 and unbinds it for any other value. A click within two seconds of the previous one
 * is ignored. Otherwise the phone-state permission is requested and the result goes to
 * DeviceStatusPermissionObserver, while bindDevice sends the request with the stored type. No
 * presenter is created.
 */
package com.pelrevel.nim.module.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import lib.common.core.base.BasePresenter;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.DeviceUtils;
import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.network.RetryWithDelay;
import com.pelrevel.nim.network.TeamApiService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 设备状态：0绑定 1解绑
 */
public class DeviceStatusFragment extends BaseMvpFragment{
    private static final String TYPE_ARG = "KEY_TYPE";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_set)
    TextView tv_set;

    /**
     * 0 means bind and any other value means unbind; the value is passed unchanged to
     * updateUserDevice.
     */
    int type;
    String deviceName="";

    public static DeviceStatusFragment newInstance(int type) {
        DeviceStatusFragment fragment = new DeviceStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ARG, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_set;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        type = getArguments().getInt(TYPE_ARG);
        if(type==0){
             topBar.setTitle("设备绑定");
             tv_set.setText("绑定");
        }else{
            topBar.setTitle("设备解除绑定");
            tv_set.setText("解除绑定");
            // Context.getDrawable(int) exists only from Lollipop on, so older versions go through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_set.setBackground(mActivity.getDrawable(R.drawable.shape_device_no_set));
            } else {
                tv_set.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_device_no_set));
            }
        }
        tv_device_name.setText(DeviceUtils.getDeviceBrand() + DeviceUtils.getDeviceModel());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Static, so the two-second window is shared by every instance. Example: a click at 1000 ms
     * and another at 2500 ms differ by 1500 < 2000, so the second click is dropped.
     */
    public static long lastClickTime;
    @OnClick(R.id.tv_set)
    public void onViewClicked() {
        if (System.currentTimeMillis() - lastClickTime < 2 * 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        new RxPermissions(mActivity)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new DeviceStatusPermissionObserver(this));

    }

    /**
     * throttleFirst lets through only the first emission in each 2-second window, and retryWhen
     * resubscribes on error through RetryWithDelay. Work runs on the io scheduler and results
     * arrive on the main thread. bindToLifecycle ends the chain with the fragment's lifecycle
     * before DeviceBindObserver sees the result.
     */
    void bindDevice(String deviceUuid, String deviceType) {
        TeamApiService.getInstance().updateUserDevice(type,deviceUuid,deviceType)
                .throttleFirst(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(200, 500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new DeviceBindObserver(this));
    }
}
