/*
 * Serves four team lists to one view through one request helper and one shared callback base. Each
 * load method builds its TeamApiService call, then request() runs it on the IO scheduler, delivers
 * it on the main thread and binds it to the fragment's lifecycle. ListCallback reports the start
 * and end of each load to the view and turns any refusal or error into an empty state, so each
 * load method supplies only its onSuccess. The loads share no state, so several can run at once,
 * each with its own start and end calls.
 */
package com.pelrevel.nim.mvp.chat.team;

import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.api.result.entity.TeamTabInfoEntity;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.api.result.entity.TeamWhiteBoardPowerListEntity;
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
 * Loads one of a team's four lists: customers, links, screen permissions or tab pages.
 */
public class TeamCustomerPresenter extends BasePresenter<TeamCustomerView> {

    public TeamCustomerPresenter(BaseFragment fragment, TeamCustomerView view) {
        super(fragment, view);
    }

    public void loadCustomers(String tid) {
        // getTeamCustomers takes the team id first, while getTeamLinks takes the account first.
        request(TeamApiService.getInstance().getTeamCustomers(tid, AccountHelper.getAccount()), new ListCallback<TeamCustomerListEntity>() {
            @Override
            public void onSuccess(List<TeamCustomerListEntity> data) {
                mView.showCustomers(data);
            }
        });
    }

    public void loadUrls(String tid) {
        request(TeamApiService.getInstance().getTeamLinks(AccountHelper.getAccount(), tid), new ListCallback<TeamUrlListEntity>() {
            @Override
            public void onSuccess(List<TeamUrlListEntity> data) {
                mView.showUrls(data);
            }
        });
    }

    public void loadScreenPowers(String tid) {
        // Screen permissions and tabs need only the team id, not the account.
        request(TeamApiService.getInstance().getWhiteBoardPowerUsers(tid), new ListCallback<TeamWhiteBoardPowerListEntity>() {
            @Override
            public void onSuccess(List<TeamWhiteBoardPowerListEntity> data) {
                mView.showScreenPowers(data);
            }
        });
    }

    public void loadTabs(String tid) {
        request(TeamApiService.getInstance().queryTeamTabs(tid), new ListCallback<TeamTabInfoEntity>() {
            @Override
            public void onSuccess(List<TeamTabInfoEntity> data) {
                mView.showTabs(data);
            }
        });
    }

    /**
     * The unchecked cast widens Observable<? extends ApiResult<T>> to Observable<ApiResult<T>> so
     * that an ApiCallback<T> can subscribe, and the explicit type witness keeps the lifecycle
     * transformer typed to match.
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
     * A list load: start and end go to the view, a refused or failed load shows it empty.
     */
    private abstract class ListCallback<T> extends ApiCallback<List<T>> {
        @Override
        public void onStart() {
            // Lets the view show a loading state, which onLoadEnd in onFinish clears.
            mView.onLoadStart();
        }

        @Override
        public void onFailed(String code, String msg) {
            // A refusal and an error both show as an empty list, and no message reaches the user.
            mView.onEmpty();
        }

        @Override
        public void onError(String msg) {
            mView.onEmpty();
        }

        @Override
        public void onFinish() {
            mView.onLoadEnd();
        }
    }
}
