/*
 * Click handler that starts UserTalkActivity from the held activity with an explicit intent that
 * carries no extras. The current activity is not finished.
 */
package com.pelrevel.nim.module.main.ui;

import android.content.Intent;
import android.view.View;

import com.pelrevel.nim.nim.ui.UserTalkActivity;

class OpenUserTalkListener implements View.OnClickListener {
  final MainActivity activity;

  OpenUserTalkListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(new Intent(activity, UserTalkActivity.class));
  }
}
