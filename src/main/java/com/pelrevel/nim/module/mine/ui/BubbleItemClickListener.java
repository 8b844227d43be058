/*
 * Passes the bubble adapter's tap callback to the fragment: the tapped style goes unchanged to
 * showBubbleDialog, which opens that style's dialog.
 */
package com.pelrevel.nim.module.mine.ui;

import com.pelrevel.nim.api.result.entity.MsgAirBubblesInfo;
import com.pelrevel.nim.module.mine.adapter.MsgAirBubblesAdapter;

/**
 * A tapped bubble style opens its dialog.
 */
class BubbleItemClickListener implements MsgAirBubblesAdapter.OnBubbleClickListener {
    final MsgAirBubblesFragment fragment;

    BubbleItemClickListener(MsgAirBubblesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBubbleClick(MsgAirBubblesInfo info) {
        fragment.showBubbleDialog(info);
    }
}
