/*
 * Binds each gender choice into the shared row layout: its name, plus a tick in the detail slot
 * when the choice is selected.
 */
package com.pelrevel.nim.module.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.SelectInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The gender choices: name and a tick on the selected one.
 */
public class SelectSexAdapter extends BaseQuickAdapter<SelectInfo, BaseViewHolder> {

    public SelectSexAdapter(@Nullable List<SelectInfo> data) {
        super(R.layout.item_mine_row, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectInfo item) {
        holder.setText(R.id.tv_name, item.getName());
        // Unselected rows get an empty string so a recycled view drops its old tick.
        holder.setText(R.id.tv_detail, item.isSelect() ? "✓" : "");
    }
}
