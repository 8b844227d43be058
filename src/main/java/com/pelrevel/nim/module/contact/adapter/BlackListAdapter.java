/*
 * Binds each blacklisted account to item_black_list: the user's name in tv_name, with btn_remove
 * reported through the adapter's child click listener.
 */
package com.pelrevel.nim.module.contact.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.pelrevel.nim.jdwl.R;

/**
 * One row per blacklisted account: its name and a remove button.
 */
public class BlackListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BlackListAdapter() {
        // Starts with no data; rows arrive through setNewData.
        super(R.layout.item_black_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String account) {
        helper.setText(R.id.tv_name, UserInfoHelper.getUserName(account));
        // Lets the fragment's OnItemChildClickListener receive taps on btn_remove.
        helper.addOnClickListener(R.id.btn_remove);
    }
}
