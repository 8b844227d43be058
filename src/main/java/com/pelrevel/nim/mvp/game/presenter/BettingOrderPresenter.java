/*
 * Pages the user's bets on one game. loadBettingOrders shows loading only when the list is empty,
 * then asks for PAGE_SIZE orders of orderType from startRow. The call runs on the io scheduler,
 * answers on the main thread and is bound to the fragment's lifecycle. Each request gets its own
 * OrdersCallback, which holds startRow and the server's total. Success reports both, failures go
 * to onDataError with a numeric code, and onFinish ends the refresh.
 */
package com.pelrevel.nim.mvp.game.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.MyBettingEntity;
import com.pelrevel.nim.mvp.game.view.BettingOrderView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads a page of the user's bets on a game (getGameOrderList), 20 from startRow; orderType 1
 * unsettled, 2 settled today, 3 settled before today.
 */
public class BettingOrderPresenter extends BasePresenter<BettingOrderView> {

    private static final int PAGE_SIZE = 20;

    public BettingOrderPresenter(BaseFragment fragment, BettingOrderView view) {
        super(fragment, view);
    }

    public void loadBettingOrders(String gameType, int startRow, int orderType) {
        mView.showLoadingIfEmpty();
        TeamApiService.getInstance().getGameOrderList(gameType, PAGE_SIZE, startRow, orderType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiListResult<MyBettingEntity>>bindToLifecycle())
                .subscribe(new OrdersCallback(mView, startRow));
    }

    static class OrdersCallback extends ApiCallback<List<MyBettingEntity>> {
        final BettingOrderView view;
        final int startRow;
        int total;

        OrdersCallback(BettingOrderView view, int startRow) {
            this.view = view;
            this.startRow = startRow;
        }

        @Override
        public void onNext(ApiResult<List<MyBettingEntity>> result) {
            // The total is stored before super.onNext, so it is ready for onSuccess. The results
            // here are ApiListResult, so the cast holds.
            total = ((ApiListResult<MyBettingEntity>) result).getTotal();
            super.onNext(result);
        }

        @Override
        public void onSuccess(List<MyBettingEntity> data) {
            view.onDataLoaded(data, startRow, total);
        }

        @Override
        public void onFailed(String code, String msg) {
            // The server's code reaches the view as an int. Integer.parseInt throws
            // NumberFormatException on a code that is not a decimal integer; "1001", for example,
            // becomes 1001.
            view.onDataError(Integer.parseInt(code), msg);
        }

        @Override
        public void onError(String msg) {
            // -1 stands for an error that carries no server code.
            view.onDataError(-1, msg);
        }

        @Override
        public void onFinish() {
            view.onRefreshComplete();
        }
    }
}
