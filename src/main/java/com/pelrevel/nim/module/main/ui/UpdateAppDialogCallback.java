package com.pelrevel.nim.module.main.ui;

import com.pelrevel.nim.api.result.entity.CheckUpdateInfo2;
import com.pelrevel.nim.dialog.NewUpdateDialog;

class UpdateAppDialogCallback implements NewUpdateDialog.Callback {
  final MainFragment fragment;

  final CheckUpdateInfo2 info;

  UpdateAppDialogCallback(MainFragment fragment, CheckUpdateInfo2 info) {
    this.fragment = fragment;
    this.info = info;
  }

  @Override
  public void onAction(NewUpdateDialog.Action action) {
    // Any action other than UPDATE is a decline. Both paths receive the appUrl from
    // CheckUpdateInfo2.
    if (action == NewUpdateDialog.Action.UPDATE) {
      fragment.requestUpdate(info.getAppUrl());
    } else {
      fragment.declineUpdate(info.getAppUrl());
    }
  }
}
