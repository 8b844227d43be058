/*
 * Binds link entries to the shared dedicated row layout, showing name, id and picture with an
 * enable switch and delete and detail buttons. Every control hands the row's layout position to a
 * DedicatedUrlListener. The switch also passes the requested state and returns the listener's
 * boolean to the switch. The adapter never changes the entries itself.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamDedicatedUrlAdapter extends BaseQuickAdapter<TeamUrlListEntity, BaseViewHolder> {
    DedicatedUrlListener listener;
    public TeamDedicatedUrlAdapter(@Nullable List<TeamUrlListEntity> data) {
        super(R.layout.item_team_dedicated_customer, data);
    }

    public void setListener(DedicatedUrlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamUrlListEntity item) {
        TextView tv = holder.getView(R.id.tv_name_dedicated);
        UISwitchButton switchButton = holder.getView(R.id.switch_top);
        switchButton.setVisibility(View.VISIBLE);
        // Only enable == 1 shows the switch on; any other value shows it off. Both branches are
        // set because recycled rows keep the previous state.
        if(item.getEnable()==1){
            switchButton.setOn(true);
        }else{
            switchButton.setOn(false);
        }
        holder.setText(R.id.tv_name_dedicated, ""+item.getName());
        holder.setText(R.id.tv_id_dedicated,""+item.getId());
        ImageView ivPic=holder.getView(R.id.iv_pic);
        // The picture comes from picUrl, and a failed load shows the default portrait.
        Glide.with(mContext).load(item.getPicUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(ivPic);
        // The listener's boolean result is given back to the switch's before-switch hook, along
        // with the requested state and the current layout position.
        switchButton.setOnSwitchBeforeListener((isOpen) -> listener.onSwitchBefore(isOpen,holder.getLayoutPosition()));
        holder.getView(R.id.btn_del).setOnClickListener(v -> listener.onDeleteLink(holder.getLayoutPosition()));
        holder.getView(R.id.btn_detail).setOnClickListener(v -> listener.onDetail(holder.getLayoutPosition()));
    }

    public interface  DedicatedUrlListener{
        boolean onSwitchBefore(boolean isOpen,int position);
        void  onDeleteLink(int position);

         void onDetail(int position);
    }
}
