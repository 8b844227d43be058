package com.pelrevel.nim.module.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.TeamUrlListEntity;
import com.pelrevel.nim.jdwl.R;

import e.d.a.d_2;
import e.d.a.h.g_2;

import java.util.List;

/**
 * URL entries as picture plus name on item_team_customer_url, the same layout as
 * TeamCustomerAndUrlAdapter.
 */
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
        d_2.c(mContext).load(item.getPicUrl()).a(new g_2().b().h(R.mipmap.ic_default_portrait).c(R.mipmap.ic_default_portrait)).a(iconCustomer);
        // The position is read at click time, and the listener maps it back to the entry.
        holder.getView(R.id.ll_one).setOnClickListener(v -> {
            listener.onClick(holder.getLayoutPosition());
        });

    }
    public interface  UrlListener{
        void  onClick(int position);
    }
}
