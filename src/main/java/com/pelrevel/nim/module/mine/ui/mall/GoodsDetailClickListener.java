/*
 * Forwards every click it is set on, the top bar's back button and btn_buy, to
 * GoodsDetailFragment.onViewClicked, which tells them apart by view id.
 */
package com.pelrevel.nim.module.mine.ui.mall;

import android.view.View;

/**
 * The goods page's back and buy buttons.
 */
class GoodsDetailClickListener implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onViewClicked(v);
    }
}
