package com.pelrevel.nim.module.mine.ui.mall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;

/**
 * The goods list's taps: back and "我的订单" go to the page, a goods row opens that goods.
 */
class MallListListener implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    final ExchangeMallFragment fragment;

    MallListListener(ExchangeMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onViewClicked(v);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExchangeMallEntity goods = (ExchangeMallEntity) adapter.getItem(position);
        fragment.start(GoodsDetailFragment.newInstance(fragment.mUser, goods.getId()));
    }
}
