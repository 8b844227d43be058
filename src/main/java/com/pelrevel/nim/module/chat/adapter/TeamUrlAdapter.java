/*
 * Binds link entries to the customer-and-link row layout, showing the entry's name and a picture
 * loaded through Glide with the default portrait as placeholder and error image. A row tap hands
 * only the layout position to the UrlListener, which must be set beforehand because it is called
 * without a check.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.jdwl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeamUrlAdapter extends BaseQuickAdapter<TeamUrlListEntity, BaseViewHolder> {
    UrlListener listener;
    public TeamUrlAdapter(@Nullable List<TeamUrlListEntity> data) {
        super(R.layout.item_team_customer_url, data);
    }

    public void setListener(UrlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamUrlListEntity item) {
        TextView tvCustomerName =holder.getView(R.id.tv_customer);
        holder.setText(R.id.tv_customer,item.getName());
        ImageView iconCustomer =holder.getView(R.id.iv_customer);
        Glide.with(mContext).load(item.getPicUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(iconCustomer);
        // The position is read when the tap happens, so it reflects the row's current place in the
        // layout rather than its place at bind time.
        holder.getView(R.id.ll_one).setOnClickListener(v -> {
            listener.onClick(holder.getLayoutPosition());
        });

    }
    public interface  UrlListener{
        void  onClick(int position);
    }
}
