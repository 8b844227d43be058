/*
 * Sends the new pay password in one updateWithdrawPassword call through RequestPresenter.request.
 * Success tells the view, and ToastCallback turns a refusal or failure into a toast.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.mvp.mine.view.SetPayPwdView;
import com.pelrevel.nim.network.TeamApiService;
import lib.common.core.base.BaseFragment;

/**
 * Sets the pay password.
 */
public class SetPayPwdPresenter extends RequestPresenter<SetPayPwdView> {

    public SetPayPwdPresenter(BaseFragment fragment, SetPayPwdView view) {
        super(fragment, view);
    }

    public void submitPwd(String pwd) {
        request(TeamApiService.getInstance().updateWithdrawPassword(pwd), new ToastCallback<EmptyData>(mFragment) {
            @Override
            public void onSuccess(EmptyData data) {
                // EmptyData carries nothing; reaching onSuccess is itself the answer.
                mView.onSetSuccess();
            }
        });
    }
}
