/*
 * Lists link entries for picking, each row with picture, name, id, info text and a check icon.
 * Selection is held as link ids in selectedIds and as the select flag on each entity. selectItem
 * and deselectItem update both and redraw all rows, while convert reads only the flag. Tapping an
 * unselected row ticks its icon and reports position and id to the listener, whose handler decides
 * whether to call selectItem.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.library.widget.roundwidget.RoundImageView;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TeamUrlSelectChooseAdapter extends BaseQuickAdapter<TeamUrlListEntity, BaseViewHolder> {
   Map<Integer,Boolean> itemStates = new HashMap<>();
    /**
     * isSelected reads only this set and not the entity flag, so the two agree only while every
     * change goes through selectItem or deselectItem.
     */
    HashSet<String> selectedIds = new HashSet<>();
   UrlSelectChooseListener listener;

    boolean selectable = false;
    public TeamUrlSelectChooseAdapter(@Nullable List<TeamUrlListEntity> data) {
        super(R.layout.item_select_team_customer, data);
    }



    /**
     * Returns false when getItem yields no item for the position.
     */
    public final boolean isSelected(int position) {
        TeamUrlListEntity item = getItem(position);
        if (item != null) {
            return selectedIds.contains(item.getId());
        }
        return false;
    }

    // 更新选中状态的方法
    public void selectItem(int position) {
        TeamUrlListEntity item = getItem(position);
        if (item != null) {
            selectedIds.add(item.getId());
            item.setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void setListener(UrlSelectChooseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamUrlListEntity item) {
        if (item == null) return;
        RoundImageView icon = holder.getView(R.id.iv_pic);
        ImageView ivChoose = holder.getView(R.id.iv_choose);
        Glide.with(mContext).load(item.getPicUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(icon);
        // Set on both branches because recycled rows keep the previous item's icon.
        if(item.isSelect()){
            ivChoose.setImageResource(R.mipmap.icon_customer_choose);
        }else{
            ivChoose.setImageResource(R.mipmap.icon_customer_no_choosee);
        }
        // Appending an empty string turns each value into text, so a null field shows as the word
        // null.
        holder.setText(R.id.tv_name, item.getName()+"");
        holder.setText(R.id.tv_id, item.getId()+"");
        holder.setText(R.id.tv_introduce, item.getInfo()+"");

        holder.getView(R.id.rl_choose_customer).setOnClickListener(v -> {
                // A tap on an already selected row is ignored. The icon changes at once, but the
                // entity flag stays unset until selectItem runs, so the next redraw resets the
                // icon unless the caller selects the row. The listener must have been set.
                if(!item.isSelect()){
                    ivChoose.setImageResource(R.mipmap.icon_customer_choose);
                    listener.onSelect(holder.getAdapterPosition(), item.getId());
                }

        });

    }

    /**
     * Removes the id and clears the flag, then redraws every row; every row sharing that id stops
     * reading as selected.
     */
    public void deselectItem(int position) {
        TeamUrlListEntity item = getItem(position);
        if (item != null) {
            selectedIds.remove(item.getId());
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public interface  UrlSelectChooseListener{
        void  onSelect(int position, String userId);
    }
}
