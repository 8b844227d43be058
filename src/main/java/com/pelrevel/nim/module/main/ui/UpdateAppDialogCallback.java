package com.pelrevel.nim.module.main.ui;

import com.pelrevel.nim.api.result.entity.NewVersionInfo;
import com.pelrevel.nim.dialog.NewUpdateDialog;

class UpdateAppDialogCallback implements NewUpdateDialog.Callback {
  final MainFragment fragment;

  final NewVersionInfo info;

  UpdateAppDialogCallback(MainFragment fragment, NewVersionInfo info) {
    this.fragment = fragment;
    this.info = info;
  }

  @Override
  public void onAction(NewUpdateDialog.Action action) {
    // Any action other than UPDATE is a decline. Both paths receive the appUrl from
    // NewVersionInfo.
    if (action == NewUpdateDialog.Action.UPDATE) {
      fragment.requestUpdate(info.getAppUrl());
    } else {
      fragment.declineUpdate(info.getAppUrl());
    }
  }
}
