/*
 * Click handler that first dismisses the given dialog and then finishes the held activity.
 */
package com.pelrevel.nim.module.main.ui;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
  final MainActivity activity;

  final Dialog dialog;

  DismissAndFinishListener(MainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.finish();
  }
}
