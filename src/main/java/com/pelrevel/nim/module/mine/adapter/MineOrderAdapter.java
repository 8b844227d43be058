/*
 * Binds each of the user's mall orders: goods name, price in whole coins and the status text
 * exactly as the entity gives it.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.MineOrderEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The user's mall orders: goods, price in coins and state.
 */
public class MineOrderAdapter extends BaseQuickAdapter<MineOrderEntity, BaseViewHolder> {

    public MineOrderAdapter(List<MineOrderEntity> data) {
        super(R.layout.item_mall_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderEntity item) {
        // %.0f drops the fraction with half-up rounding, so 20.5 becomes "21金币".
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_price, String.format("%.0f金币", item.getPrice()))
                .setText(R.id.tv_order_status, item.getStatus());
    }
}
