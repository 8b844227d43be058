package com.pelrevel.nim.module.main.ui;

import android.content.pm.PackageManager;

import com.pelrevel.nim.api.result.entity.CheckUpdateInfo2;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The newest version the backend knows for this app: offered in the update dialog when its
 * versionCode is newer than the installed app's; a refusal or no answer leave the main screen as
 * it is.
 */
class VersionCheckCallback extends ApiCallback<CheckUpdateInfo2> {
    final MainFragment fragment;

    VersionCheckCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CheckUpdateInfo2 data) {
        try {
            int installed = fragment.mActivity.getPackageManager()
                    .getPackageInfo(fragment.mActivity.getPackageName(), 0).versionCode;
            if (data.getVersionCode() > installed) {
                fragment.showUpdateDialog(data);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
