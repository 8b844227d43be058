package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;

/**
 * What GoodsDetailPresenter reports to the goods page.
 */
public interface GoodsDetailView {

    void onGoodsLoaded(ExchangeMallEntity goods);

    void onBought();
}
