/*
 * Loads the account types that fill the ledger's filter and, separately, pages of wallet moves for
 * a filter the view builds as a parameter map. The types use toast-on-failure handling. The detail
 * pages use PageCallback, so the view receives each page with the server's total, shows its own
 * loading and error states, and gets finishRefresh in onFinish.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.WalletDetail;
import com.pelrevel.nim.api.result.entity.WalletType;
import com.pelrevel.nim.mvp.mine.view.WalletDetailView;
import com.pelrevel.nim.network.TeamApiService;
import java.util.List;
import java.util.Map;
import lib.common.core.base.BaseFragment;

/**
 * The coin ledger: the types of the filter and the pages of moves.
 */
public class WalletDetailPresenter extends RequestPresenter<WalletDetailView> {

    public WalletDetailPresenter(BaseFragment fragment, WalletDetailView view) {
        super(fragment, view);
    }

    public void start() {
        request(TeamApiService.getInstance().queryAccountTypes(), new ToastCallback<List<WalletType>>(mFragment) {
            @Override
            public void onSuccess(List<WalletType> data) {
                mView.showWalletTypes(data);
            }
        });
    }

    public void queryWalletDetail(Map<String, String> params) {
        // The paging keys travel inside params, so nothing here computes a page number, and the
        // view is not told which offset the page belongs to.
        request(TeamApiService.getInstance().getAccountDetailList(params), new PageCallback<WalletDetail>() {
            @Override
            public void onStart() {
                mView.showLoading();
            }

            @Override
            public void onSuccess(List<WalletDetail> data) {
                mView.showWalletDetails(data, total);
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.showError();
            }

            @Override
            public void onError(String msg) {
                mView.showError();
            }

            @Override
            public void onFinish() {
                mView.finishRefresh();
            }
        });
    }
}
