/*
 * Fetches the user's common info for the wallet home through RequestPresenter.request and hands it
 * to the view for the balance. A refusal or failure is shown as a toast.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.mvp.mine.view.WalletView;
import com.pelrevel.nim.network.TeamApiService;
import lib.common.core.base.BaseFragment;

/**
 * The wallet home: fetches the user's info for the balance.
 */
public class WalletPresenter extends RequestPresenter<WalletView> {

    public WalletPresenter(BaseFragment fragment, WalletView view) {
        super(fragment, view);
    }

    public void requestUserInfo() {
        // The same queryUserCommonInfo call that WithdrawalPresenter makes for its balance.
        request(TeamApiService.getInstance().queryUserCommonInfo(), new ToastCallback<UserInfo>(mFragment) {
            @Override
            public void onSuccess(UserInfo data) {
                mView.onUserInfoUpdated(data);
            }
        });
    }
}
