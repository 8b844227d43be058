/*
 * Dismiss listener that sets the fragment's pendingDialog field to null, so the fragment stops
 * holding the dialog once it closes.
 */
package com.pelrevel.nim.module.main.ui;

import com.pelrevel.library.widget.dialog.BaseDialog;

class ClearPendingDialogListener implements BaseDialog.OnDismissListener {
  final MainFragment fragment;

  ClearPendingDialogListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.pendingDialog = null;
  }
}
