package com.pelrevel.nim.module.login.ui;

import android.app.Activity;

import com.pelrevel.nim.api.result.entity.NewVersionInfo;
import com.pelrevel.nim.network.callback.ApiCallback;

import io.reactivex.functions.Consumer;

/**
 * The newest version the backend knows: offered (the screen's update dialog) when its versionCode
 * is newer than the installed app's; a refusal or no answer leave the screen as it is.
 */
public class NewVersionCallback extends ApiCallback<NewVersionInfo> {
    final Activity activity;
    final Consumer<NewVersionInfo> offer;

    public NewVersionCallback(Activity activity, Consumer<NewVersionInfo> offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public void onSuccess(NewVersionInfo data) {
        try {
            int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (data.getVersionCode() > installed) {
                offer.accept(data);
            }
        } catch (Exception e) {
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
