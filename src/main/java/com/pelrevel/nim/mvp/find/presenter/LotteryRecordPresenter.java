/*
 * Pages a game's draw records. loadRecords asks for PAGE_SIZE rows of gameType from startRow on
 * the io scheduler, with results on the main thread, and binds the call to the fragment's
 * lifecycle. Each request gets a new RecordsCallback that holds its own startRow, so each answer
 * is reported at the offset it was asked for, together with the server's total. Failures go to
 * showLoadError, and onFinish calls finishRefresh.
 */
package com.pelrevel.nim.mvp.find.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.LotteryRecordEntity;
import com.pelrevel.nim.mvp.find.view.LotteryRecordView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads a page of a game's draws (getGameResult), 20 from startRow.
 */
public class LotteryRecordPresenter extends BasePresenter<LotteryRecordView> {

    private static final int PAGE_SIZE = 20;

    public LotteryRecordPresenter(BaseFragment fragment, LotteryRecordView view) {
        super(fragment, view);
    }

    public void loadRecords(String gameType, int startRow) {
        mView.showLoading();
        TeamApiService.getInstance().getGameResult(gameType, PAGE_SIZE, startRow)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiListResult<LotteryRecordEntity>>bindToLifecycle())
                .subscribe(new RecordsCallback(mView, startRow));
    }

    static class RecordsCallback extends ApiCallback<List<LotteryRecordEntity>> {
        final LotteryRecordView view;
        final int startRow;
        int total;

        RecordsCallback(LotteryRecordView view, int startRow) {
            this.view = view;
            this.startRow = startRow;
        }

        @Override
        public void onNext(ApiResult<List<LotteryRecordEntity>> result) {
            // The total is stored before super.onNext, so it is ready if onSuccess is called from
            // there. The stream emits ApiListResult, so the cast holds.
            total = ((ApiListResult<LotteryRecordEntity>) result).getTotal();
            super.onNext(result);
        }

        @Override
        public void onSuccess(List<LotteryRecordEntity> data) {
            // Here the offset comes before the total, the reverse of GameHallView's order. For
            // example, a request at startRow 40 with a total of 57 calls onDataLoaded(data, 40,
            // 57).
            view.onDataLoaded(data, startRow, total);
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
            view.finishRefresh();
        }
    }
}
