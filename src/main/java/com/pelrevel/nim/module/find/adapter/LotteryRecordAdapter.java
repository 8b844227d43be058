/*
 * Turns each LotteryRecordEntity into a row of issue id, result line and draw time.
 */
package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.LotteryRecordEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * A game's draws: issue, numbers with their sum, big/small and odd/even, time.
 */
public class LotteryRecordAdapter extends BaseQuickAdapter<LotteryRecordEntity, BaseViewHolder> {

    public LotteryRecordAdapter(@Nullable List<LotteryRecordEntity> data) {
        super(R.layout.item_lottery_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryRecordEntity item) {
        holder.setText(R.id.tv_issue, item.getIssueId());
        // The comma-separated results become a sum. For example, results "3,5,8" with a result
        // count of 16 show as "3+5+8=16 (", then getReturnStr, then ")".
        holder.setText(R.id.tv_result, item.getResultsStr().replace(",", "+") + "=" + item.getResultCount()
                + " (" + item.getReturnStr() + ")");
        holder.setText(R.id.tv_date, item.getResultDate());
    }
}
