package com.pelrevel.nim.module.login.ui;

import com.pelrevel.nim.api.result.entity.NewVersionInfo;
import com.pelrevel.nim.dialog.NewUpdateDialog;

class UpdateDialogListener implements NewUpdateDialog.Callback {
    final LoginFragment fragment;
    final NewVersionInfo info;

    UpdateDialogListener(LoginFragment fragment, NewVersionInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onAction(NewUpdateDialog.Action action) {
        if (action == NewUpdateDialog.Action.UPDATE) {
            //点击更新
            fragment.requestUpdate(info.getAppUrl());
        } else {
            //点击取消
            fragment.skipUpdate(info.getAppUrl());
        }
    }
}
