package com.pelrevel.nim.module.main.ui;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.helper.user.cache.LoginCache;
import com.pelrevel.nim.module.chat.ui.ConversationFragment;
import com.pelrevel.nim.module.contact.ui.ContactNewFragment;

class MainLoginCallback implements RequestCallback<LoginInfo> {
    final MainFragment fragment;
    final String account;
    final String token;

    MainLoginCallback(MainFragment fragment, String account, String token) {
        this.fragment = fragment;
        this.account = account;
        this.token = token;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        AccountHelper.saveAccount(account);
        LoginCache.setAccount(account);
        LoginCache.setToken(token);

        fragment.refreshAfterLogin();

        //刷新聊天
        if (fragment.mFragments[0] != null && fragment.mFragments[0] instanceof ConversationFragment) {
            ((ConversationFragment) fragment.mFragments[0]).refreshConversations();
        }
        //刷新好友
        if (fragment.mFragments[1] != null && fragment.mFragments[1] instanceof ContactNewFragment) {
            ((ContactNewFragment) fragment.mFragments[1]).refresh();
        }
    }

    @Override
    public void onException(Throwable throwable) {

    }

    @Override
    public void onFailed(int i) {

    }
}
