/*
 * Handles the two calls of the offline recharge form, the upload token and the submission, each
 * through RequestPresenter.request with ToastCallback toasting failures. The two callbacks share
 * the fragment's loading dialog. getQnyInfo opens it and leaves it open on success, and
 * submitRecharge closes it in onFinish. The view therefore has to submit after onQnyInfoLoaded for
 * the dialog to go away.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.mvp.mine.view.RechargeSubmitView;
import com.pelrevel.nim.network.TeamApiService;
import java.util.Map;
import lib.common.core.base.BaseFragment;

/**
 * Records an offline recharge request; fetches the upload token for its proof image. The loading dialog stays up from the token to the end of the request.
 */
public class RechargeSubmitPresenter extends RequestPresenter<RechargeSubmitView> {

    public RechargeSubmitPresenter(BaseFragment fragment, RechargeSubmitView view) {
        super(fragment, view);
    }

    public void submitRecharge(Map<String, String> params) {
        request(TeamApiService.getInstance().createOfflineAccount(params), new ToastCallback<EmptyData>(mFragment) {
            @Override
            public void onStart() {
                // onFinish hides this dialog whether the submission succeeds or fails.
                mFragment.showLoading();
            }

            @Override
            public void onSuccess(EmptyData data) {
                mView.onSubmitSuccess();
            }

            @Override
            public void onFinish() {
                mFragment.hideLoading();
            }
        });
    }

    public void getQnyInfo() {
        request(TeamApiService.getInstance().getQnyInfo(), new ToastCallback<QNYInfo>(mFragment) {
            @Override
            public void onStart() {
                mFragment.showLoading();
            }

            @Override
            public void onSuccess(QNYInfo data) {
                mView.onQnyInfoLoaded(data);
            }

            // Only the failure paths close the dialog here, after the super call has toasted the
            // server's message. On success the dialog stays open for the submission.
            @Override
            public void onFailed(String code, String msg) {
                super.onFailed(code, msg);
                mFragment.hideLoading();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mFragment.hideLoading();
            }
        });
    }
}
