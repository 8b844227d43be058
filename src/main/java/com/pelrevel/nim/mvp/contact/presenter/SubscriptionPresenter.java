/*
 * Requests one page of followed subscriptions from TeamApiService on an IO thread, observed on the
 * main thread and bound to the fragment's lifecycle. SubscriptionListCallback then delivers the
 * rows together with the total.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.module.contact.ui.SubscriptionFragment;
import com.pelrevel.nim.mvp.contact.view.SubscriptionView;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BasePresenter;

/**
 * Loads the followed subscriptions a page at a time from the given offset.
 */
public class SubscriptionPresenter extends BasePresenter<SubscriptionView> {
    /**
     * Rows asked for in each request.
     */
    private static final int PAGE_SIZE = 10;

    public SubscriptionPresenter(SubscriptionFragment fragment, SubscriptionView view) {
        super(fragment, view);
    }

    /**
     * The presenter keeps no paging state, so the caller decides where each page starts; every
     * call creates its own callback.
     */
    public void loadSubscriptions(int offset) {
        TeamApiService.getInstance().getSubNumList(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiListResult<SubNumInfo>>bindToLifecycle())
                .subscribe(new SubscriptionListCallback(mFragment, mView));
    }
}
