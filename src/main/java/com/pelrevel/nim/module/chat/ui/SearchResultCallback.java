/*
 * Fills the search screen with customer and subscription results from one API response. It stores
 * both lists on SearchFragment, shows or hides each section header, builds fresh adapters and
 * wires tap handlers. The tap handlers read the lists back through this callback's fragment field.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.pelrevel.nim.api.result.entity.CustomerAndSubscribeEntity;
import com.pelrevel.nim.network.callback.ApiCallback;
import com.pelrevel.nim.module.chat.adapter.CustomerAdapter;
import com.pelrevel.nim.module.chat.adapter.SubscribeAdapter;

class SearchResultCallback extends ApiCallback<CustomerAndSubscribeEntity> {

    final SearchFragment fragment;

    SearchResultCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Start, error, failure and finish are empty, so a failed search leaves the previous results
     * on screen unchanged.
     */
    @Override
    public void onSuccess(CustomerAndSubscribeEntity result) {

        // Both lists must be non-null, because size() is called on them next. The click listeners
        // index these same fields, so they must match the adapters' data.
        fragment.subscribeResults = result.getSubNums();
        fragment.customerResults = result.getCustomerList();

        // Each header shows only when its list has entries. Example: 0 subscriptions and 2
        // customers hide tv_subscrible and show tv_customer.
        if (fragment.subscribeResults.size() > 0) {
            fragment.tv_subscrible.setVisibility(View.VISIBLE);
        } else {
            fragment.tv_subscrible.setVisibility(View.GONE);
        }

        if (fragment.customerResults.size() > 0) {
            fragment.tv_customer.setVisibility(View.VISIBLE);
        } else {
            fragment.tv_customer.setVisibility(View.GONE);
        }

        // New adapters are created on every successful response instead of reusing old ones, so
        // results from a previous search are replaced as a whole.
        fragment.customerAdapter = new CustomerAdapter(fragment.customerResults);
        fragment.subscribeAdapter = new SubscribeAdapter(fragment.subscribeResults);

        // Both listeners get this callback rather than the fragment, and read the current result
        // lists through its fragment field when tapped.
        fragment.customerAdapter.setOnItemClickListener(new CustomerItemClickListener(this));

        fragment.subscribeAdapter.setOnItemClickListener(new SubscribeItemClickListener(this));

        fragment.rv_customer.setAdapter(fragment.customerAdapter);
        fragment.rv_subscrible.setAdapter(fragment.subscribeAdapter);


        // Called after setAdapter, so the new adapters draw their initial data.
        fragment.customerAdapter.notifyDataSetChanged();
        fragment.subscribeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailed(String code, String msg) {

    }

    @Override
    public void onFinish() {

    }
}
