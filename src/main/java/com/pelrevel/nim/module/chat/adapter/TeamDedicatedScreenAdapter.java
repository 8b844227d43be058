/*
 * Lists whiteboard-permission users in the dedicated-customer row layout, showing name, user id
 * and avatar with the enable switch hidden. Only the delete button is wired, and it reports the
 * row's layout position to a DedicatedScreenListener. That listener must be set beforehand because
 * it is called without a check.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.api.result.entity.TeamWhiteBoardPowerListEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamDedicatedScreenAdapter extends BaseQuickAdapter<TeamWhiteBoardPowerListEntity, BaseViewHolder> {
    DedicatedScreenListener listener;

    public TeamDedicatedScreenAdapter(@Nullable List<TeamWhiteBoardPowerListEntity> data) {
        super(R.layout.item_team_dedicated_customer, data);
    }

    public void setListener(DedicatedScreenListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamWhiteBoardPowerListEntity item) {
        TextView tv = holder.getView(R.id.tv_name_dedicated);
        UISwitchButton switchButton = holder.getView(R.id.switch_top);
        // GONE rather than INVISIBLE, so the hidden switch takes no room in the row.
        switchButton.setVisibility(View.GONE);
        holder.setText(R.id.tv_name_dedicated, ""+item.getUserName());
        // The id field shows the user id here, not an entity id. The empty-string prefix makes the
        // argument a String.
        holder.setText(R.id.tv_id_dedicated,""+item.getUserId());
        ImageView ivPic=holder.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getUserPic()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(ivPic);
        // The detail button in the shared layout is not given a click handler by this adapter.
        holder.getView(R.id.btn_del).setOnClickListener(v -> listener.onDelete(holder.getLayoutPosition()));
    }

    public interface  DedicatedScreenListener{
        void  onDelete(int position);
    }
}
