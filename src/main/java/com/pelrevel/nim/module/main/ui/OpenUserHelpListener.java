/*
 * Click handler that starts UserHelpActivity from the held activity with an explicit intent that
 * carries no extras. The current activity is not finished.
 */
package com.pelrevel.nim.module.main.ui;

import android.content.Intent;
import android.view.View;

import com.pelrevel.nim.nim.ui.UserHelpActivity;

class OpenUserHelpListener implements View.OnClickListener {
  final MainActivity activity;

  OpenUserHelpListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity, UserHelpActivity.class));
  }
}
