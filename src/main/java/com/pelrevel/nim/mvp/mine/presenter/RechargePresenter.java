/*
 * Fetches what the recharge screen needs, the amount limits and the pay passages, as two
 * independent calls through RequestPresenter.request. Each answer goes to the view, and
 * ToastCallback turns any refusal or failure into a toast.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.AmountLimit;
import com.pelrevel.nim.api.result.entity.PayPassage;
import com.pelrevel.nim.mvp.mine.view.RechargeView;
import com.pelrevel.nim.network.TeamApiService;
import java.util.List;
import lib.common.core.base.BaseFragment;

/**
 * The recharge screen: the recharge limits (account type 1) and the pay passages.
 */
public class RechargePresenter extends RequestPresenter<RechargeView> {

    public RechargePresenter(BaseFragment fragment, RechargeView view) {
        super(fragment, view);
    }

    public void getAmountLimit() {
        // Account type 1 selects the recharge limits; WithdrawalPresenter asks for type 2.
        request(TeamApiService.getInstance().queryAmountLimit(1), new ToastCallback<AmountLimit>(mFragment) {
            @Override
            public void onSuccess(AmountLimit data) {
                mView.showAmountLimit(data);
            }
        });
    }

    public void getPayPassages() {
        request(TeamApiService.getInstance().queryAccInBankListForType(), new ToastCallback<List<PayPassage>>(mFragment) {
            @Override
            public void onSuccess(List<PayPassage> data) {
                mView.showPassages(data);
            }
        });
    }
}
