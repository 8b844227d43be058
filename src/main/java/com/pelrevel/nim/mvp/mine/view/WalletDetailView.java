package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.WalletDetail;
import com.pelrevel.nim.api.result.entity.WalletType;
import java.util.List;

/**
 * The coin ledger: the filter's types and the pages of moves.
 */
public interface WalletDetailView {
    void showWalletTypes(List<WalletType> types);
    void showWalletDetails(List<WalletDetail> details, int count);
    void showLoading();
    void showError();
    void finishRefresh();
}
