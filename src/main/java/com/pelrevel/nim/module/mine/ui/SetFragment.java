/*
 * Builds the settings screen: a list of eight fixed rows covering do-not-disturb, push detail,
 * device binding and information pages, plus a logout button. The do-not-disturb text and the
 * push-detail toggle are read from NotificationPrefs when the view is created. A fragment result
 * carrying requestCode later rewrites the do-not-disturb period, saves it and pushes it to the NIM
 * SDK. Each time the fragment becomes visible, the presenter reloads the device status, and
 * onDeviceStatusLoaded renames the binding row by its list position.
 */
package com.pelrevel.nim.module.mine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.DeviceStatusEntity;
import com.pelrevel.nim.api.result.entity.MineItemInfo;
import com.pelrevel.nim.dialog.UntitledConfirmDialog;
import com.pelrevel.nim.mvp.mine.presenter.SetPresenter;
import com.pelrevel.nim.mvp.mine.view.SetView;
import com.pelrevel.nim.helper.nim.config.NotificationPrefs;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.SetItemAdapter;
import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class SetFragment extends BaseMvpFragment<SetPresenter> implements SetView {

    /**
     * Request code checked in onFragmentResult; only results carrying this value are applied as
     * do-not-disturb settings.
     */
    static final int requestCode = 1;

    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.list)
    RecyclerView mList;

    SetItemAdapter adapter;

    List<MineItemInfo> itemList;

    private MineItemInfo doNotDisturbItem;//夜间免打扰

    MineItemInfo showDetailItem;

    /**
     * Detail text of the do-not-disturb row: either the begin and end times joined by 到, or the
     * setting_close string.
     */
    String downTimeText;

    DeviceStatusEntity deviceStatus;

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("设置");
        mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));

        //夜间免打扰设置
        if (null != NotificationPrefs.getConfig() && NotificationPrefs.getConfig().downTimeToggle) {
            // A begin of 22:00 and an end of 08:00 yields 22:00到08:00; a null config or a toggle
            // that is off falls to the closed text.
            downTimeText = String.format("%s到%s", NotificationPrefs.getConfig().downTimeBegin, NotificationPrefs.getConfig().downTimeEnd);
        } else {
            downTimeText =getString(R.string.setting_close);
        }

        mList.setLayoutManager(new LinearLayoutManager(mContext));

        itemList = new ArrayList<>();

        // Row positions matter: onDeviceStatusLoaded edits index 2, so inserting or reordering
        // rows here changes which row it renames.
        doNotDisturbItem = new MineItemInfo("免打扰", 0, downTimeText);
        itemList.add(doNotDisturbItem);

        showDetailItem = new MineItemInfo("通知显示详情", 1, isPushDetailShown());
        itemList.add(showDetailItem);
        itemList.add(new MineItemInfo("绑定设备", 2));
        itemList.add(new MineItemInfo("帮助中心", 3));
        itemList.add(new MineItemInfo("意见反馈", 4));
        itemList.add(new MineItemInfo("关于我们", 5));
        itemList.add(new MineItemInfo("隐私声明", 6));
        itemList.add(new MineItemInfo("用户协议", 7));

        adapter = new SetItemAdapter(itemList);
        mList.setAdapter(adapter);

        adapter.setOnItemClickListener(new SetItemClickListener(this));
        adapter.setOnToggleListener(new SetItemToggleListener(this));

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to the screen, so the binding row reflects the latest status after
        // the user leaves and comes back.
        mPresenter.loadDeviceStatus();


    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled results and results without a Bundle are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // The class name is needed because the parameter of the same name shadows the static
        // field.
        if (requestCode == SetFragment.requestCode) {
           applyDownTimeSettings(data);
        }
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        showLogoutDialog();
    }

    public static SetFragment newInstance() {
        Bundle args = new Bundle();
        SetFragment fragment = new SetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //服务端推送是否携带内容
    private boolean isPushDetailShown() {
        try {
            StatusBarNotificationConfig config = NotificationPrefs.getConfig();
            if (config != null) {
                // When the local hideContent flag and the SDK's show-no-detail flag differ, the
                // local value is pushed to the SDK, so the local config wins.
                boolean serviceShowNoDetail = NIMClient.getService(MixPushService.class).isPushShowNoDetail();
                if (config.hideContent ^ serviceShowNoDetail) {
                    setPushDetailEnabled(config.hideContent);
                }
            }
            // Returns true only when a config exists and hides no content; any exception from the
            // SDK calls yields false.
            return config == null ? false : !config.hideContent;
        } catch (Exception e) {
            return false;
        }
    }

    //设置是否推送详情
    void setPushDetailEnabled(boolean isShown) {
        // The flag is passed unchanged to setPushShowNoDetail, and the callback object receives
        // the same value.
        NIMClient.getService(MixPushService.class).setPushShowNoDetail(isShown).setCallback(new StatusBarNotifyCallback(this, isShown));
    }

    //退出登录
    private void showLogoutDialog() {
        UntitledConfirmDialog dialog = new UntitledConfirmDialog(mActivity);
        dialog.setContent("退出后不会删除任何历史数据，下次登录依然可以使用本账号。", "退出登录", "取消", new SetFragmentLogoutListener(this));
        dialog.show();
    }

    // 免推扰设置
    private void applyDownTimeSettings(Bundle data) {
        // Start and end times are read only when the check flag is true; a missing EXTRA_CHECK
        // reads as false and clears the period.
        boolean enable = data.getBoolean("EXTRA_CHECK");

        downTimeText = getString(R.string.setting_close);

        StatusBarNotificationConfig config = NotificationPrefs.getConfig();

        if (enable) {
            config.downTimeBegin = data.getString("EXTRA_START_TIME");
            config.downTimeEnd = data.getString("EXTRA_END_TIME");
            downTimeText = String.format("%s到%s", config.downTimeBegin, config.downTimeEnd);
        } else {
            config.downTimeBegin = null;
            config.downTimeEnd = null;
        }

        // 更新免打扰时间段
        doNotDisturbItem.setDetail(downTimeText);
        // Refreshes the whole list, because only the row object's detail was changed in place.
        adapter.notifyDataSetChanged();

        // 更新数据持久层
        NotificationPrefs.setDownTimeToggle(enable);
        // Set on the config before saveConfig, so the saved object and the SDK update both carry
        // the new toggle alongside the separate NotificationPrefs toggle.
        config.downTimeToggle = enable;
        NotificationPrefs.saveConfig(config);

        // 更新SDK
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    @Override
    public void onDeviceStatusLoaded(DeviceStatusEntity status) {
        this.deviceStatus = status;
        // Only status 0 renames the row; any other status leaves its current name, including a
        // rename from an earlier load.
        if (status.getUserStatus() == 0) {
            itemList.get(2).setItemName("设备解除绑定");
            adapter.notifyDataSetChanged();
        }
    }

}
