/*
 * Receives the result of a message list query and passes a successful list to
 * ImagePreviewFragment.appendMessages, while failure codes and exceptions are dropped, so nothing
 * is appended.
 */
package com.pelrevel.nim.nim.ui;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

class ImageQueryCallback implements RequestCallback<List<IMMessage>> {
  final ImagePreviewFragment fragment;

  ImageQueryCallback(ImagePreviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(List<IMMessage> list) {
    this.fragment.appendMessages(list);
  }

  @Override
  public void onFailed(int code) {
  }

  @Override
  public void onException(Throwable exception) {
  }
}
