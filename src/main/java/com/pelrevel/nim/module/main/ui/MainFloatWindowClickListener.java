package com.pelrevel.nim.module.main.ui;

import android.app.Activity;
import android.view.View;

import com.netease.nim.uikit.floatwindow.FloatWindow;
import com.pelrevel.nim.App;
import lib.common.core.util.ActivityStack;
import lib.common.core.util.SpUtils;

/**
 * Opens the stored FLOAT_URL_KEY page over the current activity, then removes the floating
 * windows.
 */
class MainFloatWindowClickListener implements View.OnClickListener {
  final MainActivity activity;

  MainFloatWindowClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Activity currentActy = ActivityStack.getInstance().currentActivity();
    // With no current activity nothing is launched, and the floating windows stay.
    if (currentActy == null) return;
    WebViewActvity.start(currentActy, "",
        (String) SpUtils.get(App.getContext(), "FLOAT_URL_KEY", ""), true);
    FloatWindow.destroy("old");
    FloatWindow.destroy("cancel");
    FloatWindow.destroy("cancel2");
    FloatWindow.cancel();
  }
}
