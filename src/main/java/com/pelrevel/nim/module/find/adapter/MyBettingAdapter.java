package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.MyBettingEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The user's bets: issue, what was bet on and the amount; mode 1 (unsettled) shows "待开奖",
 * mode 2 (settled) the win or loss.
 */
public class MyBettingAdapter extends BaseQuickAdapter<MyBettingEntity, BaseViewHolder> {

    private final int mode;

    public MyBettingAdapter(@Nullable List<MyBettingEntity> data, int mode) {
        super(R.layout.item_my_betting, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBettingEntity item) {
        holder.setText(R.id.tv_issue, "第" + item.getIssueId() + "期");
        holder.setText(R.id.tv_item, item.getProTypeName() + " " + item.getItemName() + "  " + item.getBetAmount() + "金币");
        holder.setText(R.id.tv_state, mode == 1 ? "待开奖"
                : item.getOrderState() == 1 ? "中奖 +" + item.getWinAmount() : "未中奖");
    }
}
