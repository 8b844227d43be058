/*
 * Fetches the game hall's game list in one request and reports it to GameHallView. loadGameHalls
 * shows the loading state, runs the call on the io scheduler with results on the Android main
 * thread, binds it to the fragment's lifecycle and subscribes a new GameHallCallback. The callback
 * keeps the list's total from the raw result and passes the data and total on. Otherwise it
 * reports a load error, and it ends with onFinish.
 */
package com.pelrevel.nim.mvp.find.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.GameHallEntity;
import com.pelrevel.nim.mvp.find.view.GameHallView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads the games of the game hall (getGameList), all on one page.
 */
public class GameHallPresenter extends BasePresenter<GameHallView> {

    public GameHallPresenter(BaseFragment fragment, GameHallView view) {
        super(fragment, view);
    }

    public void loadGameHalls() {
        mView.showLoading();
        TeamApiService.getInstance().getGameList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiListResult<GameHallEntity>>bindToLifecycle())
                .subscribe(new GameHallCallback(mView));
    }

    static class GameHallCallback extends ApiCallback<List<GameHallEntity>> {
        final GameHallView view;
        int total;

        GameHallCallback(GameHallView view) {
            this.view = view;
        }

        @Override
        public void onNext(ApiResult<List<GameHallEntity>> result) {
            // The total is stored before the result goes to super.onNext, so it is already set if
            // the base class calls onSuccess from there. The cast holds because this stream emits
            // ApiListResult.
            total = ((ApiListResult<GameHallEntity>) result).getTotal();
            super.onNext(result);
        }

        @Override
        public void onSuccess(List<GameHallEntity> data) {
            // The page argument is fixed at 0 because the whole list comes as one page.
            view.onDataLoaded(data, total, 0);
        }

        @Override
        public void onFailed(String code, String msg) {
            view.showLoadError();
        }

        @Override
        public void onError(String msg) {
            view.showLoadError();
        }

        @Override
        public void onFinish() {
            view.onFinish();
        }
    }
}
