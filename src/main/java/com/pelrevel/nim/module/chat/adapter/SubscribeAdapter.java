/*
 * Shows each subscription from the remote search as one text row on the shared item_conv_text
 * layout. Unlike CustomerAdapter, the text comes straight from the bean's name with no user
 * lookup.
 */
package com.pelrevel.nim.module.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.CustomerAndSubscribeEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * Subscriptions found by the remote search: their names.
 */
public class SubscribeAdapter extends BaseQuickAdapter<CustomerAndSubscribeEntity.SubNumsBean, BaseViewHolder> {

    public SubscribeAdapter(List<CustomerAndSubscribeEntity.SubNumsBean> data) {
        super(R.layout.item_conv_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerAndSubscribeEntity.SubNumsBean item) {
        // No lookup is done here, so the row shows whatever name the search result carried.
        helper.setText(R.id.tv_text, item.getName());
    }
}
