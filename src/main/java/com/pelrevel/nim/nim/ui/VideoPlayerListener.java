/*
 * Relays the two player buttons: close pops the player fragment, and menu opens the picture and
 * video grid for the fragment's message.
 */
package com.pelrevel.nim.nim.ui;

import com.netease.nim.uikit.wxplayer.WxPlayer;

class VideoPlayerListener implements WxPlayer.OnBtnClickListener {
  final PlayVideoFragment fragment;

  VideoPlayerListener(PlayVideoFragment playVideoFragment) {
    this.fragment = playVideoFragment;
  }

  @Override
  public void OnCloseClick() {
    this.fragment.pop();
  }

  @Override
  public void OnMenuClick() {
    // The new fragment is pushed on top rather than replacing the player, so popping the grid
    // returns here.
    this.fragment.start(WatchPicAndVideoFragment.newInstance(this.fragment.message));
  }
}
