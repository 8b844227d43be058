/*
 * Binds each receipt of the timed red packet: "<user id> 领取了" (received) and the amount in coins.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.RedInInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The ticker of the timed red packet: one row per receiver and amount.
 */
public class TimeRedAdapter extends BaseQuickAdapter<RedInInfo, BaseViewHolder> {

    public TimeRedAdapter(List<RedInInfo> data) {
        super(R.layout.item_time_red, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedInInfo item) {
        // The user id is shown as given, not turned into a name: id 1001 with money 5 reads "1001
        // 领取了" and "5金币".
        helper.setText(R.id.tv_name, item.getUserId() + " 领取了")
                .setText(R.id.tv_money, item.getMoney() + "金币");
    }
}
