package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.nim.api.result.entity.SystemNoticeInfo;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * The latest system notice goes to the list's header; a failed call leaves the header as it was.
 */
class SystemNoticeSubscriber extends ApiCallback<SystemNoticeInfo> {

    final ConversationFragment fragment;

    SystemNoticeSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SystemNoticeInfo data) {
        fragment.systemNotice = data;
        fragment.showSystemNotice(data);
    }

    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
