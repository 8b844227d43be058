package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.MineOrderEntity;

import java.util.List;

/**
 * What MineOrderPresenter reports to the order list.
 */
public interface MineOrderView {

    /**
     * The first page of orders, newest first.
     */
    void showOrders(List<MineOrderEntity> list);

    void onOrderDetail(MineOrderEntity order);
}
