/*
 * Binds each menu row of the mine tab from its item: the name, the icon drawable resource and a
 * count badge.
 */
package com.pelrevel.nim.module.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.MineItemInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The mine tab's menu rows: icon, name and, when there are any, the unread count.
 */
public class MineItemAdapter extends BaseQuickAdapter<MineItemInfo, BaseViewHolder> {

    public MineItemAdapter(@Nullable List<MineItemInfo> data) {
        super(R.layout.item_mine_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineItemInfo item) {
        // Name, icon and count are all set on every bind, so a recycled row never keeps another
        // item's values.
        holder.setText(R.id.tv_name, item.getItemName());
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(item.getIconRes());
        // The count is always written, but the badge shows only above zero: 3 shows "3" and 0
        // hides it, so a recycled row never shows a stale number.
        holder.setText(R.id.tv_unread, String.valueOf(item.getUnread()));
        holder.setGone(R.id.tv_unread, item.getUnread() > 0);
    }
}
