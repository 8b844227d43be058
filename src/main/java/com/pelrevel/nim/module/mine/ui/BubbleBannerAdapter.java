/*
 * Fills each banner page of the bubble styles screen by setting its ImageView to the drawable
 * resource that the page's model names.
 */
package com.pelrevel.nim.module.mine.ui;

import android.widget.ImageView;

import com.pelrevel.nim.api.result.entity.MsgAirBubblesBannerInfo;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Shows each banner page's picture.
 */
class BubbleBannerAdapter implements BGABanner.Adapter<ImageView, MsgAirBubblesBannerInfo> {
    final MsgAirBubblesFragment fragment;

    BubbleBannerAdapter(MsgAirBubblesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called for each page the banner shows.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, MsgAirBubblesBannerInfo model, int position) {
        itemView.setImageResource(model.getImgRes());
    }
}
