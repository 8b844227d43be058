package com.pelrevel.nim.nim.ui;

import android.view.View;

/**
 * Back button in the top bar leaves the grid by popping it.
 */
class TopBarBackListener implements View.OnClickListener {
  final WatchPicAndVideoFragment fragment;

  TopBarBackListener(WatchPicAndVideoFragment watchPicAndVideoFragment) {
    this.fragment = watchPicAndVideoFragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.pop();
  }
}
