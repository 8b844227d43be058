/*
 * Serves the withdrawal screen with four calls through RequestPresenter.request: the type-2 amount
 * limits, the user's info for the balance, the upload token, and the withdrawal verification. The
 * token call opens the loading dialog and closes it only on failure; the withdrawal's onFinish
 * closes it. The dialog therefore spans the token fetch and the withdrawal. withdraw keeps the raw
 * result's data before dispatch, so a refusal can still hand the pay-password details to the view.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.AmountLimit;
import com.pelrevel.nim.api.result.entity.PwdErrorEntity;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.mvp.mine.view.WithdrawalView;
import com.pelrevel.nim.network.TeamApiService;
import java.util.Map;
import lib.common.core.base.BaseFragment;

/**
 * The withdrawal screen: the withdrawal limits (account type 2), the balance, the upload token and the withdrawal itself, whose refusal may carry the pay-password tries.
 */
public class WithdrawalPresenter extends RequestPresenter<WithdrawalView> {

    public WithdrawalPresenter(BaseFragment fragment, WithdrawalView view) {
        super(fragment, view);
    }

    public void requestAmountLimit() {
        // Account type 2 selects the withdrawal limits; RechargePresenter asks for type 1.
        request(TeamApiService.getInstance().queryAmountLimit(2), new ToastCallback<AmountLimit>(mFragment) {
            @Override
            public void onSuccess(AmountLimit data) {
                mView.showAmountLimit(data);
            }
        });
    }

    public void requestUserInfo() {
        request(TeamApiService.getInstance().queryUserCommonInfo(), new ToastCallback<UserInfo>(mFragment) {
            @Override
            public void onSuccess(UserInfo data) {
                mView.onUserInfoUpdated(data);
            }
        });
    }

    public void withdraw(Map<String, String> params) {
        request(TeamApiService.getInstance().accountOutVerify(params), new ToastCallback<PwdErrorEntity>(mFragment) {
            PwdErrorEntity refusal;

            @Override
            public void onNext(ApiResult<PwdErrorEntity> result) {
                // This is captured before super.onNext, which goes on to onSuccess or onFailed, so
                // the field is already set when either of them runs, refusal included.
                refusal = result.getData();
                super.onNext(result);
            }

            @Override
            public void onSuccess(PwdErrorEntity data) {
                mView.onWithdrawSuccess();
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.onNoData();
                // With no data in the refusal, ToastCallback toasts the server's message. With
                // data, the toast is skipped. onPwdError runs in both cases.
                if (refusal == null) {
                    super.onFailed(code, msg);
                }
                mView.onPwdError(refusal);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onNoData();
            }

            @Override
            public void onFinish() {
                mFragment.hideLoading();
            }
        });
    }

    public void uploadImage() {
        request(TeamApiService.getInstance().getQnyInfo(), new ToastCallback<QNYInfo>(mFragment) {
            @Override
            public void onStart() {
                mFragment.showLoading();
            }

            @Override
            public void onSuccess(QNYInfo data) {
                mView.onQnyInfoLoaded(data);
            }

            // On success the dialog stays up for the withdrawal. Only the failures close it here,
            // after the toast, and tell the view no data came.
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mFragment.hideLoading();
                mView.onNoData();
            }

            @Override
            public void onFailed(String code, String msg) {
                super.onFailed(code, msg);
                mFragment.hideLoading();
                mView.onNoData();
            }
        });
    }
}
