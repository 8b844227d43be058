/*
 * Callback registered by WatchPicAndVideoFragment.loadMediaMessages; a successful image and video
 * query result is passed to appendMessages, while failure codes and exceptions are dropped,
 * leaving the grid unchanged.
 */
package com.pelrevel.nim.nim.ui;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

class MessageQueryCallback implements RequestCallback<List<IMMessage>> {
  final WatchPicAndVideoFragment fragment;

  MessageQueryCallback(WatchPicAndVideoFragment watchPicAndVideoFragment) {
    this.fragment = watchPicAndVideoFragment;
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
