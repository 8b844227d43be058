/*
 * Binds each coin ledger entry into the wallet row: account type as title, the amount, and the
 * creation time.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.WalletDetail;
import com.pelrevel.nim.jdwl.R;
import java.util.List;

/**
 * The coin ledger's rows: kind of move, signed amount, time.
 */
public class WalletDetailAdapter extends BaseQuickAdapter<WalletDetail, BaseViewHolder> {

    public WalletDetailAdapter(List<WalletDetail> data) {
        super(R.layout.item_wallet_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetail item) {
        // The amount is shown exactly as the entity gives it, so any sign or formatting comes from
        // the data.
        helper.setText(R.id.tv_title, item.getAccType())
                .setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
