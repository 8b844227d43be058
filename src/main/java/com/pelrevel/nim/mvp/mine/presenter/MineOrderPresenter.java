/*
 * Runs the order screens' two requests through MineCalls, each on the io scheduler with results on
 * the main thread and bound to the fragment's lifecycle. loadOrders asks for the first page and
 * hands the list to showOrders. loadOrderDetail asks for one order, which comes back as a list,
 * and hands its first element to onOrderDetail. Failures are left to ToastCallback, since neither
 * callback overrides them.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.MineOrderEntity;
import com.pelrevel.nim.mvp.mine.view.MineOrderView;
import com.pelrevel.nim.network.TeamApiService;

import java.util.List;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The order list's calls: the first page of the user's orders and one order's detail.
 */
public class MineOrderPresenter extends BasePresenter<MineOrderView> {

    public MineOrderPresenter(BaseFragment fragment, MineOrderView view) {
        super(fragment, view);
    }

    public void loadOrders() {
        // Uses offset 0 and ExchangeMallPresenter.PAGE_SIZE, so at most 20 orders are requested.
        MineCalls.run(mFragment, TeamApiService.getInstance().getShopOrderList(0, ExchangeMallPresenter.PAGE_SIZE),
                new OrderPageCallback(mFragment, mView));
    }

    public void loadOrderDetail(String orderId) {
        MineCalls.run(mFragment, TeamApiService.getInstance().getShopOrderDetail(orderId), new OrderCallback(mFragment, mView));
    }

    /**
     * Hands the page to the list.
     */
    static class OrderPageCallback extends ToastCallback<List<MineOrderEntity>> {
        final MineOrderView view;

        OrderPageCallback(BaseFragment fragment, MineOrderView view) {
            super(fragment);
            this.view = view;
        }

        @Override
        public void onSuccess(List<MineOrderEntity> data) {
            view.showOrders(data);
        }
    }

    /**
     * Hands the order to the list for its detail.
     */
    static class OrderCallback extends ToastCallback<List<MineOrderEntity>> {
        final MineOrderView view;

        OrderCallback(BaseFragment fragment, MineOrderView view) {
            super(fragment);
            this.view = view;
        }

        @Override
        public void onSuccess(List<MineOrderEntity> data) {
            // An empty list makes get(0) throw IndexOutOfBoundsException.
            view.onOrderDetail(data.get(0));
        }
    }
}
