/*
 * Lists help documents in the shared row layout, one document title per row, with no detail text
 * set by this adapter.
 */
package com.pelrevel.nim.module.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.HelpInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The help centre's rows: each document's title.
 */
public class HelpAdapter extends BaseQuickAdapter<HelpInfo, BaseViewHolder> {

    public HelpAdapter(@Nullable List<HelpInfo> data) {
        super(R.layout.item_mine_row, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpInfo item) {
        holder.setText(R.id.tv_name, item.getTitle());
    }
}
