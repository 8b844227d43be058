/*
 * Lists tabs that can be picked, each row with name, URL, description and picture plus a check
 * icon. Selection is kept as tab ids in selectedIds and as the select flag on each entity.
 * selectItem and deselectItem keep the two in step and redraw the list, while convert draws only
 * from the flag. Tapping an unselected row ticks its icon and reports position and tab id to the
 * listener, which decides whether to call selectItem.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.TeamTabAvailableEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TeamTabAvailableAdapter extends BaseQuickAdapter<TeamTabAvailableEntity, BaseViewHolder> {
   Map<Integer,Boolean> itemStates = new HashMap<>();
    /**
     * Holds the tab ids of selected rows, and isSelected reads only this set, so rows sharing an
     * id read as selected together.
     */
    HashSet<String> selectedIds = new HashSet<>();
    TabAvailableListener listener;
    public TeamTabAvailableAdapter(@Nullable List<TeamTabAvailableEntity> data) {
        super(R.layout.item_select_team_customer, data);
    }



    /**
     * Returns false when getItem yields no item for the position.
     */
    public final boolean isSelected(int position) {
        TeamTabAvailableEntity item = getItem(position);
        if (item != null) {
            return selectedIds.contains(item.getId());
        }
        return false;
    }

    // 更新选中状态的方法
    public void selectItem(int position) {
        TeamTabAvailableEntity item = getItem(position);
        if (item != null) {
            selectedIds.add(item.getId());
            item.setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void setListener(TabAvailableListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamTabAvailableEntity item) {
        ImageView ivChoose = holder.getView(R.id.iv_choose);
        holder.setText(R.id.tv_name, item.getTabName());
        holder.setText(R.id.tv_id, item.getTabUrl());
        holder.setText(R.id.tv_introduce, item.getTabDec());
        Glide.with(mContext).load(item.getTabPic()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into((ImageView)holder.getView(R.id.iv_pic));
        // The handler is attached before the icon is drawn below. A tap on an already selected row
        // does nothing. For an unselected row the ticked icon stays until the next redraw, and it
        // is reset then unless selectItem was called, because the entity flag is still false.
        holder.getView(R.id.rl_choose_customer).setOnClickListener(v -> {

            if(!item.isSelect()){
                ivChoose.setImageResource(R.mipmap.icon_customer_choose);
                listener.onSelect(holder.getAdapterPosition(), item.getId());
            }
        });
        // Set on both branches because recycled rows keep the previous item's icon.
        if(item.isSelect()){
            ivChoose.setImageResource(R.mipmap.icon_customer_choose);
        }else{
            ivChoose.setImageResource(R.mipmap.icon_customer_no_choosee);
        }

    }

    /**
     * Drops the tab id and clears the flag, then redraws every row.
     */
    public void deselectItem(int position) {
        TeamTabAvailableEntity item = getItem(position);
        if (item != null) {
          selectedIds.remove(item.getId());
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public interface  TabAvailableListener{
        void onSelect(int position, String id);
    }
}
