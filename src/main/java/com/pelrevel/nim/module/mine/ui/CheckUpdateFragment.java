/*
 * Shows the installed app's version name and asks the backend, through MineCalls and
 * TeamApiService, for the newest version. CheckUpdateCallback compares version codes. If the
 * backend's is higher, it keeps the download address, relabels the button and shows the update
 * dialog; otherwise it marks the button as up to date. download and install both dismiss
 * mUpdateDialog, which only CheckUpdateCallback creates, so they rely on a newer version having
 * been found. install looks in external storage for the file UpdateService names after downloadUrl
 * and opens it in the installer through the app's FileProvider.
 */
package com.pelrevel.nim.module.mine.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.NewVersionInfo;
import com.pelrevel.nim.api.update.UpdateService;
import com.pelrevel.nim.config.ApiConfig;
import com.pelrevel.nim.dialog.UpdateDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.MineCalls;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.io.File;

import lib.common.core.base.BaseFragment;

/**
 * About: this app's version and the update check against the backend's newest version. A newer
 * one is offered in the update dialog and on the button; UpdateService downloads it and opens the
 * installer.
 */
public class CheckUpdateFragment extends BaseFragment {

    TextView mTvVersion;
    TextView updateButton;
    /**
     * Set only when a newer version is found: BASE_URL followed by the app path from the backend.
     * install derives the local file name from it.
     */
    String downloadUrl;
    UpdateDialog mUpdateDialog;

    public static CheckUpdateFragment newInstance() {
        return new CheckUpdateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_update;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(new CheckUpdateClickListener(this));
        mTvVersion = getView().findViewById(R.id.tv_version);
        updateButton = getView().findViewById(R.id.btn_update);
        // The version name comes from the installed package, e.g. version name 1.2.0 shows as 当前版本
        // 1.2.0.
        mTvVersion.setText("当前版本 " + packageInfo().versionName);
    }

    @Override
    protected void initData() {
        MineCalls.run(this, TeamApiService.getInstance().checkUpdate(ApiConfig.BASE_URL + "app/checkUpdate.json", "1"),
                new CheckUpdateCallback(this));
    }

    void download(String url) {
        mUpdateDialog.dismiss();
        updateButton.setText("下载中");
        // The button text changes before the service starts, so it reads 下载中 while the download
        // runs. No broadcast is asked for.
        UpdateService.Builder.create(url).setIsSendBroadcast(false).build(mContext);
    }

    /**
     * Opens the installer for the package downloaded before, if there is one.
     */
    void install() {
        mUpdateDialog.dismiss();
        // The package must sit at the root of external storage, under the name UpdateService
        // derives from downloadUrl. If no such file exists, install only closes the dialog.
        File file = new File(Environment.getExternalStorageDirectory(), UpdateService.getFileName(downloadUrl));
        if (file.exists()) {
            // The content URI uses the authority made of the package name plus .fileprovider. Read
            // permission is granted so the installer can open the file.
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    /**
     * The app's own package is always installed, so NameNotFoundException is rethrown as
     * IllegalStateException rather than handled.
     */
    PackageInfo packageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Says whether a newer version is out; if so keeps its download address.
     */
    static class CheckUpdateCallback extends ApiCallback<NewVersionInfo> {
        final CheckUpdateFragment fragment;

        CheckUpdateCallback(CheckUpdateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(NewVersionInfo data) {
            // Example: backend versionCode 12 against installed 11 takes the update branch; 11 or
            // lower shows 已是最新版本.
            if (data.getVersionCode() > fragment.packageInfo().versionCode) {
                // The backend gives the app path relative to BASE_URL.
                fragment.downloadUrl = ApiConfig.BASE_URL + data.getAppUrl();
                fragment.updateButton.setText("发现新版本 " + data.getVersionName());
                fragment.updateButton.setOnClickListener(new UpdateButtonClickListener(fragment));
                // This is the only place the dialog is created, so download and install are
                // reachable only after this branch has run.
                fragment.mUpdateDialog = new UpdateDialog(fragment.mContext, new CheckUpdateDialogListener(fragment));
                fragment.mUpdateDialog.show();
            } else {
                fragment.updateButton.setText("已是最新版本");
            }
        }

        @Override
        public void onFailed(String code, String msg) {
            // The backend's failure message replaces the button text; the code is not used.
            fragment.updateButton.setText(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.updateButton.setText("检查更新失败");
        }
    }
}
