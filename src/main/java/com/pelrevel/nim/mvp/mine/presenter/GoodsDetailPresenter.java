/*
 * Runs the goods page's two requests through MineCalls, each on the io scheduler with results on
 * the main thread and bound to the fragment's lifecycle. loadGoods fetches one item, which comes
 * back as a list, and hands its first element to onGoodsLoaded. buy sends the order details and
 * calls onBought on success, with a loading dialog open from start to finish.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;
import com.pelrevel.nim.mvp.mine.view.GoodsDetailView;
import com.pelrevel.nim.network.TeamApiService;

import java.util.List;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The goods page's calls: the goods item and buying it.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    public GoodsDetailPresenter(BaseFragment fragment, GoodsDetailView view) {
        super(fragment, view);
    }

    public void loadGoods(String userId, int goodsId) {
        MineCalls.run(mFragment, TeamApiService.getInstance().getGoodsById(userId, goodsId), new GoodsCallback(mFragment, mView));
    }

    /**
     * The five delivery fields go to buyGoods unchanged and in this order.
     */
    public void buy(int goodsId, String address, String name, String phone, String memo) {
        MineCalls.run(mFragment, TeamApiService.getInstance().buyGoods(goodsId, address, name, phone, memo),
                new BuyCallback(mFragment, mView));
    }

    /**
     * Hands the goods item to the page.
     */
    static class GoodsCallback extends ToastCallback<List<ExchangeMallEntity>> {
        final GoodsDetailView view;

        GoodsCallback(BaseFragment fragment, GoodsDetailView view) {
            super(fragment);
            this.view = view;
        }

        @Override
        public void onSuccess(List<ExchangeMallEntity> data) {
            // Uses element 0; an empty list makes get(0) throw IndexOutOfBoundsException.
            view.onGoodsLoaded(data.get(0));
        }
    }

    /**
     * Tells the page the goods are bought.
     */
    static class BuyCallback extends ToastCallback<EmptyData> {
        final GoodsDetailView view;

        BuyCallback(BaseFragment fragment, GoodsDetailView view) {
            super(fragment);
            this.view = view;
        }

        @Override
        public void onStart() {
            // Only the purchase opens a loading dialog; loading the item does not.
            fragment.showLoading();
        }

        @Override
        public void onSuccess(EmptyData data) {
            view.onBought();
        }

        @Override
        public void onFinish() {
            fragment.hideLoading();
        }
    }
}
