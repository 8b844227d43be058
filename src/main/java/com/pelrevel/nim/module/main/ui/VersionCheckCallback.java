package com.pelrevel.nim.module.main.ui;

import com.pelrevel.nim.api.result.entity.CheckUpdateInfo;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

/**
 * The versions the backend offers for this app: the first one is offered in the update dialog;
 * none, a refusal or no answer leave the main screen as it is.
 */
class VersionCheckCallback extends ApiCallback<List<CheckUpdateInfo>> {
    final MainFragment fragment;

    VersionCheckCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<CheckUpdateInfo> versions) {
        if (versions != null && !versions.isEmpty()) {
            fragment.showUpdateDialog(versions.get(0));
        }
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
