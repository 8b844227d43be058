/*
 * Asks for the first PAGE_SIZE goods for a user through MineCalls and hands the list to showGoods
 * through GoodsPageCallback.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;
import com.pelrevel.nim.mvp.mine.view.ExchangeMallView;
import com.pelrevel.nim.network.TeamApiService;

import java.util.List;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The goods list's call: the first page of the mall's goods.
 */
public class ExchangeMallPresenter extends BasePresenter<ExchangeMallView> {

    /**
     * This is public because MineOrderPresenter sizes its order page with it, so changing it
     * changes both lists.
     */
    public static final int PAGE_SIZE = 20;

    public ExchangeMallPresenter(BaseFragment fragment, ExchangeMallView view) {
        super(fragment, view);
    }

    public void loadGoods(String userId) {
        // The offset is always 0, so only the first 20 goods are requested.
        MineCalls.run(mFragment, TeamApiService.getInstance().getGoodsList(userId, 0, PAGE_SIZE),
                new GoodsPageCallback(mFragment, mView));
    }

    /**
     * Hands the page to the list.
     */
    static class GoodsPageCallback extends ToastCallback<List<ExchangeMallEntity>> {
        final ExchangeMallView view;

        GoodsPageCallback(BaseFragment fragment, ExchangeMallView view) {
            // ToastCallback keeps the fragment; this class adds only the success path.
            super(fragment);
            this.view = view;
        }

        @Override
        public void onSuccess(List<ExchangeMallEntity> data) {
            view.showGoods(data);
        }
    }
}
