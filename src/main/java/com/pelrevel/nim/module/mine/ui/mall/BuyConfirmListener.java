/*
 * Passes the confirm tap on to GoodsDetailFragment.buy; the listener keeps only the fragment.
 */
package com.pelrevel.nim.module.mine.ui.mall;

import android.view.View;

/**
 * The confirmed purchase.
 */
class BuyConfirmListener implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    BuyConfirmListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.buy();
    }
}
