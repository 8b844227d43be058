/*
 * Binds each UserInfo to item_customer: the name in tv_name, and the user id after the full-width
 * prefix "ID：" in tv_account.
 */
package com.pelrevel.nim.module.contact.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * One row per customer: name and ID.
 */
public class CustomerAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public CustomerAdapter(@Nullable List<UserInfo> data) {
        // A null list is allowed; the base adapter then starts empty.
        super(R.layout.item_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_account, "ID：" + item.getUserId());
    }
}
