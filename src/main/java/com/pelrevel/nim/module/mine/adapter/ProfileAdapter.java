/*
 * Binds each profile row: the item name into tv_name and its current content into tv_detail of the
 * shared row layout.
 */
package com.pelrevel.nim.module.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.ProfileItemInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The profile's rows: name on the left, the current value on the right.
 */
public class ProfileAdapter extends BaseQuickAdapter<ProfileItemInfo, BaseViewHolder> {

    public ProfileAdapter(@Nullable List<ProfileItemInfo> data) {
        super(R.layout.item_mine_row, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProfileItemInfo item) {
        holder.setText(R.id.tv_name, item.getItemName());
        // Both texts are set on every bind, so a recycled row never keeps a previous row's value.
        holder.setText(R.id.tv_detail, item.getItemContent());
    }
}
