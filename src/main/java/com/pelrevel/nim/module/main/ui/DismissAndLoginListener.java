/*
 * Click handler that dismisses the given dialog and then replaces the activity's root content in
 * fl_container with a new LoginFragment. The activity itself stays open.
 */
package com.pelrevel.nim.module.main.ui;

import android.app.Dialog;
import android.view.View;

import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.login.ui.LoginFragment;

class DismissAndLoginListener implements View.OnClickListener {
  final MainActivity activity;

  final Dialog dialog;

  DismissAndLoginListener(MainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.loadRootFragment(R.id.fl_container, LoginFragment.newInstance());
  }
}
