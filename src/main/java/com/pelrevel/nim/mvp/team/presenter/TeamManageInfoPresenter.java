/*
 * Fetches three kinds of team settings through TeamApiService and hands each result to
 * TeamManageInfoView. Every call goes through the private request helper, which runs the call on
 * the io scheduler, delivers on the main thread and binds the subscription to the fragment's
 * lifecycle. The two switch lists share one callback class, told apart by its flag.
 */
package com.pelrevel.nim.mvp.team.presenter;

import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.StateEnableEntity;
import com.pelrevel.nim.api.result.entity.TeamFunctionStateEntity;
import com.pelrevel.nim.mvp.team.view.TeamManageInfoView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;
import com.pelrevel.nim.util.AccountHelper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads a team's feature state (switches and counts) and its customer and link switches.
 */
public class TeamManageInfoPresenter extends BasePresenter<TeamManageInfoView> {

    public TeamManageInfoPresenter(BaseFragment fragment, TeamManageInfoView view) {
        super(fragment, view);
    }

    /**
     * Only a successful answer reaches applyFunctionState; a server refusal shows the returned
     * message, and a failed call is ignored.
     */
    public void requestFunctionState(String tid) {
        request(TeamApiService.getInstance().getTeamFunctions(tid), new ApiCallback<TeamFunctionStateEntity>() {
            @Override
            public void onSuccess(TeamFunctionStateEntity data) {
                mView.applyFunctionState(data);
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.showMessage(msg);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Both switch requests send the logged-in account and the team id, but the two API methods
     * take these arguments in opposite orders.
     */
    public void requestCustomerSwitch(String tid) {
        request(TeamApiService.getInstance().getTeamCustomerFunctions(AccountHelper.getAccount(), tid), new SwitchCallback(true));
    }

    public void requestUrlSwitch(String tid) {
        request(TeamApiService.getInstance().getTeamLinkFunctions(tid, AccountHelper.getAccount()), new SwitchCallback(false));
    }

    /**
     * The unchecked cast lets an observable of any ApiResult subtype feed an ApiCallback of the
     * same data type. observeOn(mainThread) is what lets the callbacks touch views.
     */
    @SuppressWarnings("unchecked")
    private <T> void request(Observable<? extends ApiResult<T>> call, ApiCallback<T> callback) {
        ((Observable<ApiResult<T>>) call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiResult<T>>bindToLifecycle())
                .subscribe(callback);
    }

    /**
     * Hands a switch state list to the customer (true) or the link switch.
     */
    private class SwitchCallback extends ApiCallback<List<StateEnableEntity>> {
        final boolean customer;

        SwitchCallback(boolean customer) {
            this.customer = customer;
        }

        /**
         * Only success reaches the view; refusals and failed calls leave the switches as they
         * were.
         */
        @Override
        public void onSuccess(List<StateEnableEntity> data) {
            if (customer) {
                mView.setCustomerSwitches(data);
            } else {
                mView.setUrlSwitches(data);
            }
        }

        @Override
        public void onFailed(String code, String msg) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
