package com.pelrevel.nim.mvp.contact.view;

import com.pelrevel.nim.api.result.entity.SubNumInfo;

import java.util.List;

/**
 * The followed-subscriptions list: a page of rows with the total on the server, or the end of a
 * refresh that brought nothing.
 */
public interface SubscriptionView {

    void showSubscriptions(List<SubNumInfo> subscriptions, int totalNum);

    void onRefreshDone();

    void onNoMore();
}
