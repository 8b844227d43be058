/*
 * Shows each customer from the remote search as one text row. The name is looked up through
 * UserInfoHelper from the bean's user id, not read from the bean, so it follows the IM side's
 * display name.
 */
package com.pelrevel.nim.module.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.pelrevel.nim.api.result.entity.CustomerAndSubscribeEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * Customers found by the remote search: their IM names.
 */
public class CustomerAdapter extends BaseQuickAdapter<CustomerAndSubscribeEntity.CustomerListBean, BaseViewHolder> {

    public CustomerAdapter(List<CustomerAndSubscribeEntity.CustomerListBean> data) {
        // Uses the same single-text row layout as SubscribeAdapter and TextItemAdapter, filling
        // only tv_text.
        super(R.layout.item_conv_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerAndSubscribeEntity.CustomerListBean item) {
        helper.setText(R.id.tv_text, UserInfoHelper.getUserDisplayName(item.getUserId()));
    }
}
