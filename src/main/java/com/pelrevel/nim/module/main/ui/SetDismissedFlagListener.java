/*
 * Dismiss listener that sets the fragment's dialogDismissed flag to true. Nothing here ever sets
 * it back to false.
 */
package com.pelrevel.nim.module.main.ui;

import com.pelrevel.library.widget.dialog.BaseDialog;

class SetDismissedFlagListener implements BaseDialog.OnDismissListener {
  final MainFragment fragment;

  SetDismissedFlagListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.dialogDismissed = true;
  }
}
