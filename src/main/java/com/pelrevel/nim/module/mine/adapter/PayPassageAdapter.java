/*
 * Binds each recharge passage into the wallet row: its name, its allowed amount range and its
 * warm-tip text.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.PayPassage;
import com.pelrevel.nim.jdwl.R;
import java.util.List;

/**
 * The recharge passages of the chosen pay type: name and the amount range.
 */
public class PayPassageAdapter extends BaseQuickAdapter<PayPassage, BaseViewHolder> {

    public PayPassageAdapter(List<PayPassage> data) {
        super(R.layout.item_wallet_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayPassage item) {
        // The range is the minimum and maximum joined by a tilde, so 10 and 500 give "10~500".
        helper.setText(R.id.tv_title, item.getPassName())
                .setText(R.id.tv_amount, item.getInMin() + "~" + item.getInMax())
                .setText(R.id.tv_time, item.getWarmTip());
    }
}
