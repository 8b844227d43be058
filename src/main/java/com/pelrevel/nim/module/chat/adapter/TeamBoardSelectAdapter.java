/*
 * Shows a selectable list of whiteboard-permission users, each row with avatar, name, user id and
 * a check icon. Selection is kept in two places: user ids in selectedIds and the select flag on
 * each entity. selectItem and deselectItem update both and redraw the whole list, while convert
 * reads only the entity flag. Tapping an unselected row only ticks its icon and reports position
 * and user id to the listener, so the caller decides whether to call selectItem.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.library.widget.roundwidget.RoundImageView;
import com.pelrevel.nim.api.result.entity.TeamWhiteBoardPowerListEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TeamBoardSelectAdapter extends BaseQuickAdapter<TeamWhiteBoardPowerListEntity, BaseViewHolder> {
   Map<Integer,Boolean> itemStates = new HashMap<>();
    /**
     * Holds the user ids of selected rows, and isSelected answers from this set, so two rows with
     * the same user id read as selected together.
     */
    HashSet<String> selectedIds = new HashSet<>();
    BoardSelectListener listener;
    public TeamBoardSelectAdapter(@Nullable List<TeamWhiteBoardPowerListEntity> data) {
        super(R.layout.item_select_team_customer, data);
    }



    /**
     * Returns false when getItem yields no item for the position instead of failing.
     */
    public final boolean isSelected(int position) {
        TeamWhiteBoardPowerListEntity item = getItem(position);
        if (item != null) {
            return selectedIds.contains(item.getUserId());
        }
        return false;
    }

    // 更新选中状态的方法
    public void selectItem(int position) {
        TeamWhiteBoardPowerListEntity item = getItem(position);
        if (item != null) {
            selectedIds.add(item.getUserId());
            item.setSelect(true);
        }
        // Redraws every row even when no item was found for the position.
        notifyDataSetChanged();
    }

    public void setListener(BoardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamWhiteBoardPowerListEntity item) {
        if (item == null) return;
        RoundImageView icon = holder.getView(R.id.iv_pic);
        ImageView ivChoose = holder.getView(R.id.iv_choose);
        Glide.with(mContext).load(item.getUserPic()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(icon);
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_id, item.getUserId());
        // The icon is set on both branches because recycled row views keep the previous item's
        // icon.
        if(item.isSelect()){
            ivChoose.setImageResource(R.mipmap.icon_customer_choose);
        }else{
            ivChoose.setImageResource(R.mipmap.icon_customer_no_choosee);
        }


        holder.getView(R.id.rl_choose_customer).setOnClickListener(v -> {
                // A tap on an already selected row does nothing, and deselection only happens
                // through deselectItem. The icon changes at once, but the entity flag stays false
                // until selectItem runs. setListener must have been called first, since listener
                // is invoked without a check.
                if(!item.isSelect()){
                    ivChoose.setImageResource(R.mipmap.icon_customer_choose);
                    listener.onSelect(holder.getAdapterPosition(), item.getUserId());
                }
        });
    }

    /**
     * Reverses selectItem by dropping the id and clearing the flag, then redraws all rows; every
     * row sharing that user id stops reading as selected.
     */
    public void deselectItem(int position) {
        TeamWhiteBoardPowerListEntity item = getItem(position);
        if (item != null) {
            selectedIds.remove(item.getUserId());
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public interface  BoardSelectListener{
        void  onSelect(int position, String id);
    }
}
