package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.network.callback.ApiCallback;
import com.pelrevel.nim.api.result.entity.EmptyData;

/**
 * The system notice is deleted: the header asks for the latest notice again.
 */
class NoticeDeletedSubscriber extends ApiCallback<EmptyData> {

    final ConversationFragment fragment;

    NoticeDeletedSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(EmptyData data) {
        fragment.requestSystemNotice();
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
