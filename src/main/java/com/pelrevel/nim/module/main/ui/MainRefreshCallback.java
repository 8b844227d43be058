/*
 * Event bus callback that ignores the posted string and calls refresh(1) on the held fragment for
 * every event.
 */
package com.pelrevel.nim.module.main.ui;

import lib.common.core.event.EventBus;

class MainRefreshCallback extends EventBus.Callback<String> {
  final MainFragment fragment;

  MainRefreshCallback(MainFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onEvent(String data) {
    fragment.refresh(1);
  }
}
