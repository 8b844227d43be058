/*
 * Fills each find-menu row from a MineItemInfo: the icon resource, the name and the unread count.
 */
package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.MineItemInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The find tab's menu rows: icon, name and, while unread is above 0, the unread badge.
 */
public class FindItemAdapter extends BaseQuickAdapter<MineItemInfo, BaseViewHolder> {

    public FindItemAdapter(@Nullable List<MineItemInfo> data) {
        super(R.layout.item_find_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineItemInfo item) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(item.getIconRes());
        holder.setText(R.id.tv_name, item.getItemName());
        // The count is always written, and the next line decides whether it shows. Unread 3 shows
        // "3"; unread 0 or below passes false to setGone, which hides the badge.
        holder.setText(R.id.tv_unread, String.valueOf(item.getUnread()));
        holder.setGone(R.id.tv_unread, item.getUnread() > 0);
    }
}
