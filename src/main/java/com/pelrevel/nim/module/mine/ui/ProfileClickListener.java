/*
 * Handles a profile click by showing an OptionDialog on the fragment's activity. The dialog offers
 * camera and album choices, and each choice is handled by a listener built from this one.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.dialog.OptionDialog;

class ProfileClickListener implements View.OnClickListener {
  final ProfileFragment fragment;

  ProfileClickListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    OptionDialog dialog = new OptionDialog(fragment.mActivity);
    dialog.setListeners(new AvatarCameraClickListener(this),
        new AvatarAlbumClickListener(this));
    dialog.show();
  }
}
