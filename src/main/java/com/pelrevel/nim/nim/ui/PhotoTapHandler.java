package com.pelrevel.nim.nim.ui;

import android.view.View;

import com.netease.nim.uikit.photoview.PhotoViewAttacher;

/**
 * Any tap, on the photo or outside it, closes the preview by popping it; the tap position is not
 * used.
 */
class PhotoTapHandler implements PhotoViewAttacher.OnPhotoTapListener {
  final ImagePreviewFragment fragment;

  PhotoTapHandler(ImagePreviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    this.fragment.pop();
  }

  @Override
  public void onOutsidePhotoTap() {
    this.fragment.pop();
  }
}
