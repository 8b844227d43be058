/*
 * Ignores every outcome of the conversation search: success, failure and error leave the fragment
 * unchanged.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.CustomerAndSubscribeEntity;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The answer to ConversationFragment.searchConversations; the list has nothing to show of it.
 */
class SearchResultSubscriber extends ApiCallback<CustomerAndSubscribeEntity> {

    final ConversationFragment fragment;

    SearchResultSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CustomerAndSubscribeEntity data) {
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
