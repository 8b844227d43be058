package com.pelrevel.nim.module.mine.ui;

import android.widget.ImageView;

import com.pelrevel.nim.api.result.entity.MsgAirBubblesBannerInfo;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * A tapped banner page opens the dialog of the style it shows (page i shows style i).
 */
class BannerDelegate implements BGABanner.Delegate<ImageView, MsgAirBubblesBannerInfo> {
    final MsgAirBubblesFragment fragment;

    BannerDelegate(MsgAirBubblesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, MsgAirBubblesBannerInfo model, int position) {
        fragment.showBubbleDialog(fragment.mBubbleList.get(position));
    }
}
