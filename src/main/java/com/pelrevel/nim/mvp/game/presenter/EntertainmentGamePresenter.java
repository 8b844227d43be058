/*
 * Loads the bet screen's data through two independent calls. Each runs on the io scheduler,
 * answers on the main thread and is bound to the fragment's lifecycle. loadRates hands the rate
 * list to showRates. pollRound makes one request for the round and hands it to onRoundLoaded, so
 * repeating it is up to its caller. Neither call shows a loading state, and both callbacks report
 * any failure, from the server or the network, through onBetFailed with only the message.
 */
package com.pelrevel.nim.mvp.game.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.GameRateEntity;
import com.pelrevel.nim.api.result.entity.RateAndTimeEntity;
import com.pelrevel.nim.mvp.game.view.EntertainmentGameView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads a game's rates (getGameRates) and its round: open issue, closing time, last result
 * (getGameIssueTime).
 */
public class EntertainmentGamePresenter extends BasePresenter<EntertainmentGameView> {

    public EntertainmentGamePresenter(BaseFragment fragment, EntertainmentGameView view) {
        super(fragment, view);
    }

    public void loadRates(String gameType) {
        TeamApiService.getInstance().getGameRates(gameType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiListResult<GameRateEntity>>bindToLifecycle())
                .subscribe(new RatesCallback(mView));
    }

    /**
     * Each call makes one request. The two methods share no state, so rates and round can arrive
     * in either order.
     */
    public void pollRound(String gameType) {
        TeamApiService.getInstance().getGameIssueTime(gameType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiResult<RateAndTimeEntity>>bindToLifecycle())
                .subscribe(new RoundCallback(mView));
    }

    static class RatesCallback extends ApiCallback<List<GameRateEntity>> {
        final EntertainmentGameView view;

        RatesCallback(EntertainmentGameView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(List<GameRateEntity> data) {
            view.showRates(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            // The server's code is dropped; only msg reaches the view.
            view.onBetFailed(msg);
        }

        @Override
        public void onError(String msg) {
            view.onBetFailed(msg);
        }
    }

    static class RoundCallback extends ApiCallback<RateAndTimeEntity> {
        final EntertainmentGameView view;

        RoundCallback(EntertainmentGameView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(RateAndTimeEntity data) {
            view.onRoundLoaded(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            // A failed round request uses the same onBetFailed as a failed rate request, so the
            // view cannot tell the two apart.
            view.onBetFailed(msg);
        }

        @Override
        public void onError(String msg) {
            view.onBetFailed(msg);
        }
    }
}
