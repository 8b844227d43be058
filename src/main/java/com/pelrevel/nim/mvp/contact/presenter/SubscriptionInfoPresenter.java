/*
 * Sends the subscription detail and follow requests to TeamApiService, each on an IO thread, with
 * results observed on the main thread and bound to the fragment's lifecycle.
 * SubscriptionInfoCallback and FollowCallback turn the answers into view calls or toasts.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.module.contact.ui.SubscriptionInfoFragment;
import com.pelrevel.nim.mvp.contact.view.SubscriptionInfoView;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BasePresenter;

/**
 * Loads one subscription and follows (1) or unfollows (0) it.
 */
public class SubscriptionInfoPresenter extends BasePresenter<SubscriptionInfoView> {

    public SubscriptionInfoPresenter(SubscriptionInfoFragment fragment, SubscriptionInfoView view) {
        super(fragment, view);
    }

    /**
     * id identifies the subscription; the detail arrives through showInfo, and a failure produces
     * only a toast.
     */
    public void loadInfo(String id) {
        TeamApiService.getInstance().getSubNum(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiResult<SubNumInfo>>bindToLifecycle())
                .subscribe(new SubscriptionInfoCallback(mFragment, mView));
    }

    /**
     * The same follow value is given to FollowCallback, so onFollowResult receives it only after
     * the server accepts the change.
     */
    public void updateFollow(String id, int follow) {
        TeamApiService.getInstance().addSubNumForce(id, follow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiResult<EmptyData>>bindToLifecycle())
                .subscribe(new FollowCallback(mFragment, mView, follow));
    }
}
