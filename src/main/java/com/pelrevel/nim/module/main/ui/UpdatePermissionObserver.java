/*
 * Receives the result of a storage permission request for an update. When permission is granted,
 * it registers the fragment's update receiver and starts UpdateService for the stored url. When it
 * is denied, it only shows a toast. Subscription, error and completion do nothing.
 */
package com.pelrevel.nim.module.main.ui;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.pelrevel.nim.api.update.UpdateService;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class UpdatePermissionObserver implements Observer<Boolean> {
  final MainFragment fragment;

  final String url;

  UpdatePermissionObserver(MainFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public void onSubscribe(@NonNull Disposable d) {

  }

  @Override
  public void onNext(@NonNull Boolean granted) {
    if (granted) {
      // 绑定广播
      fragment.updateReceiver = fragment.new UpdateReceiver();
      // The receiver is registered before the service is built. Broadcasts carrying
      // UpdateService.ACTION, which setIsSendBroadcast(true) turns on, can therefore reach it from
      // the start.
      LocalBroadcastManager.getInstance(fragment.mContext).registerReceiver(fragment.updateReceiver,
          new IntentFilter(UpdateService.ACTION));
      // 开启service更新
      UpdateService.Builder.create(url).setIsSendBroadcast(true).build(fragment.mContext);
    } else {
      // On denial no download starts and updateReceiver is left as it was.
      fragment.showToast("需允许读写权限，才可以更新哦～");
    }
  }

  @Override
  public void onError(@NonNull Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
