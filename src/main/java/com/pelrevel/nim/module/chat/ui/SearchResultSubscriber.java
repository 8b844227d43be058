package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.CustomerAndSubscribleEntity;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The answer to ConversationFragment.searchConversations; the list has nothing to show of it.
 */
class SearchResultSubscriber extends ApiCallback<CustomerAndSubscribleEntity> {

    final ConversationFragment fragment;

    SearchResultSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CustomerAndSubscribleEntity data) {
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
