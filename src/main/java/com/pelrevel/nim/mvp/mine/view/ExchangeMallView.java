package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;

import java.util.List;

/**
 * What ExchangeMallPresenter reports to the goods list.
 */
public interface ExchangeMallView {

    /**
     * The first page of goods.
     */
    void showGoods(List<ExchangeMallEntity> list);
}
