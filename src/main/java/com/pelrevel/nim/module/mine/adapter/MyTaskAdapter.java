/*
 * Binds each task the user has taken into the shared wallet row: task name as title, coins as the
 * amount and a state word in the time slot.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.MyTaskEntity;
import com.pelrevel.nim.jdwl.R;
import java.util.List;

/**
 * The tasks the user took: name, coins, review state.
 */
public class MyTaskAdapter extends BaseQuickAdapter<MyTaskEntity, BaseViewHolder> {

    public MyTaskAdapter(List<MyTaskEntity> data) {
        super(R.layout.item_wallet_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskEntity item) {
        // Only state "1" reads 已完成 (done); any other state, null included, reads 审核中 (under
        // review).
        helper.setText(R.id.tv_title, item.getTaskName())
                .setText(R.id.tv_amount, item.getCoin() + "金币")
                .setText(R.id.tv_time, "1".equals(item.getState()) ? "已完成" : "审核中");
    }
}
