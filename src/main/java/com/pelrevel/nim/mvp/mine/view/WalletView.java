package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.UserInfo;

/**
 * The wallet home: the user's info (balance) as the server has it.
 */
public interface WalletView {
    void onUserInfoUpdated(UserInfo info);
}
