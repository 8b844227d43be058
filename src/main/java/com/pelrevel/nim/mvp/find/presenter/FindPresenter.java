/*
 * Runs three independent requests for the find tab, each through call, which moves it to an IO
 * thread, observes it on the main thread and binds it to the fragment's lifecycle. Each request
 * has its own FindCallback subclass, and every one reports a refusal or error to the view as
 * onError(-1, msg). On success, each updates a separate part of the view: the dynamics list with
 * its total, the game entry, or the unread count. The calls share no state and may be made in any
 * order.
 */
package com.pelrevel.nim.mvp.find.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.CircleUnreadCountEntity;
import com.pelrevel.nim.api.result.entity.DynamicEntity;
import com.pelrevel.nim.api.result.entity.SystemInfoEntity;
import com.pelrevel.nim.mvp.find.view.FindView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads the find tab: the dynamics list, the system info (game entry) and the friend-circle
 * unread count.
 */
public class FindPresenter extends BasePresenter<FindView> {

    public FindPresenter(BaseFragment fragment, FindView view) {
        super(fragment, view);
    }

    /**
     * The dynamics list (getDynamicItems).
     */
    public void loadDynamics() {
        call(TeamApiService.getInstance().getDynamicItems()).subscribe(new DynamicsCallback(mView));
    }

    /**
     * The system info, whose gameIsShow shows or hides the game entry (getSystemInfo).
     */
    public void loadSystemInfo() {
        call(TeamApiService.getInstance().getSystemInfo()).subscribe(new SystemInfoCallback(mView));
    }

    /**
     * The friend-circle posts unread since queryDateTime ("" = all).
     */
    public void loadUnreadCount(String queryDateTime) {
        call(TeamApiService.getInstance().getCircleUnreadCount(queryDateTime)).subscribe(new UnreadCallback(mView));
    }

    /**
     * Applies the same threading and lifecycle binding to every request; T is the response type
     * the service returns.
     */
    private <T> Observable<T> call(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<T>bindToLifecycle());
    }

    /**
     * Reports a refused or failed call to the view.
     */
    abstract static class FindCallback<T> extends ApiCallback<T> {
        final FindView view;

        FindCallback(FindView view) {
            this.view = view;
        }

        @Override
        public void onFailed(String code, String msg) {
            // The server's code is dropped and -1 passed instead, so by code the view cannot tell
            // a refusal from a transport error.
            view.onError(-1, msg);
        }

        @Override
        public void onError(String msg) {
            view.onError(-1, msg);
        }
    }

    static class DynamicsCallback extends FindCallback<List<DynamicEntity>> {
        /**
         * Filled in onNext from the list result before the result is passed on, then read in
         * onSuccess.
         */
        int total;

        DynamicsCallback(FindView view) {
            super(view);
        }

        @Override
        public void onNext(ApiResult<List<DynamicEntity>> result) {
            // The cast relies on getDynamicItems answering with an ApiListResult.
            total = ((ApiListResult<DynamicEntity>) result).getTotal();
            super.onNext(result);
        }

        @Override
        public void onSuccess(List<DynamicEntity> data) {
            view.showDynamics(data, total);
        }
    }

    static class SystemInfoCallback extends FindCallback<SystemInfoEntity> {
        SystemInfoCallback(FindView view) {
            super(view);
        }

        @Override
        public void onSuccess(SystemInfoEntity data) {
            view.updateGameEntry(data);
        }
    }

    static class UnreadCallback extends FindCallback<CircleUnreadCountEntity> {
        UnreadCallback(FindView view) {
            super(view);
        }

        @Override
        public void onSuccess(CircleUnreadCountEntity data) {
            view.updateUnreadCount(data);
        }
    }
}
