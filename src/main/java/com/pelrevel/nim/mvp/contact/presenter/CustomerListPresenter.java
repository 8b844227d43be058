/*
 * Fetches the invited customers from TeamApiService on an IO thread and observes the answer on the
 * main thread, where the view may be touched. The stream is bound to the fragment's lifecycle so
 * no result arrives after the fragment is gone, and CustomerListCallback turns the answer into
 * view calls.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.ApiListResult;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.module.contact.ui.CustomerListFragment;
import com.pelrevel.nim.mvp.contact.view.CustomerListView;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BasePresenter;

/**
 * Loads the customers the user invited.
 */
public class CustomerListPresenter extends BasePresenter<CustomerListView> {

    public CustomerListPresenter(CustomerListFragment fragment, CustomerListView view) {
        super(fragment, view);
    }

    /**
     * Every call sends a fresh request with its own callback, and nothing is cached between
     * refreshes.
     */
    public void refresh() {
        TeamApiService.getInstance().queryCustomerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiListResult<UserInfo>>bindToLifecycle())
                .subscribe(new CustomerListCallback(mFragment, mView));
    }
}
