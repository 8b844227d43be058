/*
 * Passes the update dialog's choice on to the fragment, with the update address from
 * CheckUpdateInfo in both cases.
 */
package com.pelrevel.nim.module.main.ui;

import com.pelrevel.nim.api.result.entity.CheckUpdateInfo;
import com.pelrevel.nim.dialog.UpdateDialog;

class UpdateDialogCallback implements UpdateDialog.UpdateDialogCallback {
  final MainFragment fragment;

  final CheckUpdateInfo info;

  UpdateDialogCallback(MainFragment fragment, CheckUpdateInfo info) {
    this.fragment = fragment;
    this.info = info;
  }

  @Override
  public void onAction(UpdateDialog.UpdateDialogAction action) {
    // Only UPDATE calls requestUpdate. Every other action constant counts as a decline, and the
    // same address still goes to declineUpdate.
    if (action == UpdateDialog.UpdateDialogAction.UPDATE) {
      fragment.requestUpdate(info.getUpdateAddress());
    } else {
      fragment.declineUpdate(info.getUpdateAddress());
    }
  }
}
