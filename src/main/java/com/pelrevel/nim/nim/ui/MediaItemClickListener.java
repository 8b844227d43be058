/*
 * Opens a tapped media cell. A video message starts PlayVideoFragment and any other type starts
 * ImagePreviewFragment, both through the owning WatchPicAndVideoFragment's start.
 */
package com.pelrevel.nim.nim.ui;

import com.netease.nim.uikit.business.session.adapter.MediaAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A tapped cell of the grid: a video plays, a picture is previewed.
 */
class MediaItemClickListener implements MediaAdapter.OnMediaClickListener {

    final WatchPicAndVideoFragment fragment;

    MediaItemClickListener(WatchPicAndVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaClick(IMMessage message) {
        // Every non-video type goes to the image preview, which casts the attachment to
        // FileAttachment.
        if (message.getMsgType() == MsgTypeEnum.video) {
            fragment.start(PlayVideoFragment.newInstance(message));
        } else {
            fragment.start(ImagePreviewFragment.newInstance(message));
        }
    }
}
