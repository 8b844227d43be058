/*
 * Fills each mall goods row from its entity: the name, the price in whole coins and a "剩余"
 * (remaining) stock line.
 */
package com.pelrevel.nim.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The mall's goods: name, price in coins and how many are left.
 */
public class ExchangeMallAdapter extends BaseQuickAdapter<ExchangeMallEntity, BaseViewHolder> {

    public ExchangeMallAdapter(List<ExchangeMallEntity> data) {
        super(R.layout.item_mall_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeMallEntity item) {
        // %.0f rounds the price half up to a whole number, so 12.5 shows as "13金币" and 9.4 as
        // "9金币".
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_price, String.format("%.0f金币", item.getPrice()))
                .setText(R.id.tv_goods_stock, "剩余" + item.getStock());
    }
}
