/*
 * Binds dedicated-customer entries to rows with name, id, avatar, an enable switch, and delete and
 * detail buttons. Each control passes the row's layout position to a DedicatedCustomerListener,
 * which must be set before any interaction. The adapter never edits the entries itself and leaves
 * all data changes to the listener.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamDedicatedCustomerAdapter extends BaseQuickAdapter<TeamCustomerListEntity, BaseViewHolder> {
    DedicatedCustomerListener listener;

    public TeamDedicatedCustomerAdapter(@Nullable List<TeamCustomerListEntity> data) {
        super(R.layout.item_team_dedicated_customer, data);
    }

    public void setListener(DedicatedCustomerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamCustomerListEntity item) {
        TextView tv = holder.getView(R.id.tv_name_dedicated);
        UISwitchButton switchButton = holder.getView(R.id.switch_top);
        // Visibility is set on every bind, so the switch shows whatever the layout's default is.
        switchButton.setVisibility(View.VISIBLE);
        // Only an enable value of exactly 1 turns the switch on; 0 or any other value shows it
        // off. Both branches are needed because recycled rows keep their last state.
        if(item.getEnable()==1){
            switchButton.setOn(true);
        }else{
            switchButton.setOn(false);
        }
        // The empty-string prefix turns each value into a String before setText; a null name would
        // show as the word null.
        holder.setText(R.id.tv_name_dedicated, ""+item.getUserName());
        holder.setText(R.id.tv_id_dedicated,""+item.getId());
        ImageView ivPic=holder.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getUserPic()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(ivPic);
        // The switch's before-switch hook gets the listener's boolean answer, together with the
        // requested state and the position read at that moment.
        switchButton.setOnSwitchBeforeListener((isOpen) -> listener.onCustomerSwitchBefore(isOpen,holder.getLayoutPosition()));
        holder.getView(R.id.btn_del).setOnClickListener(v -> listener.onDeleteCustomer(holder.getLayoutPosition()));
        holder.getView(R.id.btn_detail).setOnClickListener(v -> listener.onCustomerDetail(holder.getLayoutPosition()));
    }

    public interface  DedicatedCustomerListener{
        boolean onCustomerSwitchBefore(boolean isOpen,int position);
        void  onDeleteCustomer(int position);
        void onCustomerDetail(int position);
    }
}
