package com.pelrevel.nim.module.contact.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * One row per followed subscription: icon, name and description.
 */
public class SubscriptionAdapter extends BaseQuickAdapter<SubNumInfo, BaseViewHolder> {

    /**
     * A null list is allowed; the base adapter then starts empty.
     */
    public SubscriptionAdapter(@Nullable List<SubNumInfo> data) {
        super(R.layout.item_subscription, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubNumInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        // Glide loads the icon into iv_icon. The default portrait shows while it loads and if
        // loading fails.
        Glide.with(mContext).load(item.getIcon())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait))
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
