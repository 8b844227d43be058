package com.pelrevel.nim.module.main.ui;

import android.content.Intent;

import com.pelrevel.nim.api.result.entity.ChangeTypentity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.nim.ui.WebActivity;
import com.pelrevel.nim.util.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Chooses the start screen from the response: the main fragment, or WebActivity when the service
 * asks for it. The choice is made on the main thread.
 */
class ChangeTypeCallback implements Callback, Runnable {
  final MainActivity activity;
  /**
   * The response body; null when the request failed. Read on OkHttp's thread, used on the main
   * thread (run).
   */
  String data;

  ChangeTypeCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    activity.runOnUiThread(this);
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    data = response.body().string();
    activity.runOnUiThread(this);
  }

  @Override
  public void run() {
    if (data == null) {
      // A failed request falls back to the normal main screen.
      activity.loadRootFragment(R.id.fl_container, MainFragment.newInstance(false));
      activity.checkFloatWindow();
      activity.handleIntent(activity.getIntent());
      return;
    }
    activity.changeTypeEntity = JsonUtil.fromJson(data, ChangeTypentity.class);
    activity.changeType = activity.changeTypeEntity == null ? null : activity.changeTypeEntity.getHrdbtest();
    // Any value other than "hrdbtest" opens the image field as a url in WebActivity and finishes
    // this activity; a body without the value falls back to the main screen.
    if (activity.changeType != null && !activity.changeType.equals("hrdbtest")) {
      activity.startActivity(new Intent(activity, WebActivity.class)
          .putExtra("url", activity.changeTypeEntity.getImage()));
      activity.finish();
    } else {
      activity.loadRootFragment(R.id.fl_container, MainFragment.newInstance(false));
      activity.checkFloatWindow();
      activity.handleIntent(activity.getIntent());
    }
  }
}
