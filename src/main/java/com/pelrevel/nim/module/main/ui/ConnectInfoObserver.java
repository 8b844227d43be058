/*
 * Observer that caches a successful ConnectInfo response as JSON under the "white_or_black"
 * preference. Subscription, error and completion callbacks do nothing.
 */
package com.pelrevel.nim.module.main.ui;

import com.google.gson.Gson;
import com.pelrevel.nim.App;
import com.pelrevel.nim.api.result.entity.ConnectInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.common.core.util.SpUtils;

class ConnectInfoObserver implements Observer<ConnectInfo> {
  final MainFragment fragment;

  ConnectInfoObserver(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(ConnectInfo result) {
    // A null emission is skipped and writes nothing.
    if (result == null) {
      return;
    }
    // Only return code "0000" is stored. Any other code, and any error, leaves the earlier cached
    // value in place.
    if ("0000".equals(result.getReturnCode())) {
      SpUtils.put(App.getContext(), "white_or_black", new Gson().toJson(result));
    }
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
