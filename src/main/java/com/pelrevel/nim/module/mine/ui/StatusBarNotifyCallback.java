/*
 * Handles the outcome of a request to change whether status-bar notifications hide message
 * content. On success it saves hideContent into the cached NotificationPrefs config and applies
 * that config to NIMClient. On failure it flips the fragment's switch back and refreshes its list.
 */
package com.pelrevel.nim.module.mine.ui;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.pelrevel.nim.helper.nim.config.NotificationPrefs;

class StatusBarNotifyCallback extends RequestCallbackWrapper<Void> {
    final SetFragment fragment;
    final boolean hideContent;

    StatusBarNotifyCallback(SetFragment fragment, boolean hideContent) {
        this.fragment = fragment;
        this.hideContent = hideContent;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        // A null mActivity means the fragment has no activity, so nothing is shown or changed.
        if (fragment.mActivity == null) {
            return;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            // save cache and apply the config
            StatusBarNotificationConfig config = NotificationPrefs.getConfig();
            config.hideContent = hideContent;
            NotificationPrefs.saveConfig(config);
            NIMClient.updateStatusBarNotificationConfig(config);
            fragment.showToast("设置成功");
        } else {
            // The switch's checked state is the opposite of hideContent. For example, a failed
            // attempt to hide content (true) sets it back to checked.
            fragment.showDetailItem.setChecked(!hideContent);
            fragment.adapter.notifyDataSetChanged();
            // 通知显示栏提醒设置提醒：恢复设置
            fragment.showToast("设置失败");
        }
    }
}
