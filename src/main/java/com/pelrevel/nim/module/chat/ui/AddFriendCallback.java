package com.pelrevel.nim.module.chat.ui;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.constant.VerifyType;

/**
 * The answer to adding a team's customer service as a friend: added at once opens the chat with
 * it, a request only says it was sent.
 */
class AddFriendCallback implements RequestCallback<Void> {
    final TeamChatFragment fragment;
    final VerifyType verifyType;
    final String account;

    AddFriendCallback(TeamChatFragment fragment, VerifyType verifyType, String account) {
        this.fragment = fragment;
        this.verifyType = verifyType;
        this.account = account;
    }

    @Override
    public void onSuccess(Void result) {
        if (verifyType == VerifyType.DIRECT_ADD) {
            P2PChatFragment.showP2PFragment(fragment, account, null);
        } else {
            fragment.showToast("好友请求已发送");
        }
    }

    @Override
    public void onFailed(int code) {
        fragment.showToast("添加好友失败(" + code + ")");
    }

    @Override
    public void onException(Throwable exception) {
        fragment.showToast("添加好友失败");
    }
}
