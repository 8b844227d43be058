/*
 * Opens the image preview library on the announcement's images, starting at the one that was
 * tapped.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.module.chat.adapter.AnnouncementDetailAdapter;

import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * A tapped announcement image opens the viewer on that image.
 */
class AnnouncementImageClickListener implements AnnouncementDetailAdapter.OnImageClickListener {
    final AnnouncementDetailFragment fragment;
    final List<String> images;

    AnnouncementImageClickListener(AnnouncementDetailFragment fragment, List<String> images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public void onImageClick(int index) {
        // The whole list is passed together with the tapped index, so the viewer opens at that
        // image within the announcement's set.
        ImagePreview.getInstance().setContext(fragment.mActivity).setIndex(index).setImageList(images).start();
    }
}
