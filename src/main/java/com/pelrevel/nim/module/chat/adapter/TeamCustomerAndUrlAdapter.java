/*
 * Binds each customer entry to a row showing its user name and an avatar. The avatar is loaded
 * through Glide, with the default portrait as both placeholder and error image. Tapping the row
 * hands only the row's layout position to the CustomerUrlListener, so the caller maps it back to
 * its own data.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.TeamCustomerListEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamCustomerAndUrlAdapter extends BaseQuickAdapter<TeamCustomerListEntity, BaseViewHolder> {
    CustomerUrlListener listener;
    public TeamCustomerAndUrlAdapter(@Nullable List<TeamCustomerListEntity> data) {
        super(R.layout.item_team_customer_url, data);
    }

    public void setListener(CustomerUrlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamCustomerListEntity item) {
        TextView tvCustomerName =holder.getView(R.id.tv_customer);
        holder.setText(R.id.tv_customer,item.getUserName());
        ImageView iconCustomer =holder.getView(R.id.iv_customer);
        Glide.with(mContext).load(item.getUserPic()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(iconCustomer);
        // setListener must be called before any tap, since listener is used without a check. The
        // position is read at tap time rather than bind time, so it follows the row's current
        // place in the layout.
        holder.getView(R.id.ll_one).setOnClickListener(v -> listener.onClick(holder.getLayoutPosition()));
    }

    public interface  CustomerUrlListener{
        void  onClick(int position);
    }
}
