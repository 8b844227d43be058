package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.DynamicEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The find tab's dynamics: one title row per entry; a tap opens its page.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicEntity, BaseViewHolder> {

    public DynamicAdapter(@Nullable List<DynamicEntity> data) {
        super(R.layout.item_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
