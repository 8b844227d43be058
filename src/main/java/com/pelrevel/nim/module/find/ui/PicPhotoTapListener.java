/*
 * Closes the picture preview on any tap, whether on or outside the photo. Both callbacks clear
 * pathList before popping, so initView must already have set pathList.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.netease.nim.uikit.photoview.PhotoViewAttacher;

class PicPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ChoosePicDetailFragment fragment;

    PicPhotoTapListener(ChoosePicDetailFragment choosePicDetailFragment) {
        fragment = choosePicDetailFragment;
    }

    @Override
    public void onOutsidePhotoTap() {
        fragment.pathList.clear();
        fragment.pop();
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.pathList.clear();
        fragment.pop();
    }
}
