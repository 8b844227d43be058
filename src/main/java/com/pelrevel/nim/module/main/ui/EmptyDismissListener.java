/*
 * Dismiss listener that does nothing when the dialog closes. The fragment it holds is never read.
 */
package com.pelrevel.nim.module.main.ui;

import com.pelrevel.library.widget.dialog.BaseDialog;

class EmptyDismissListener implements BaseDialog.OnDismissListener {
  final MainFragment fragment;

  EmptyDismissListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * 空实现
   */
  @Override
  public void onDismiss() {

  }
}
