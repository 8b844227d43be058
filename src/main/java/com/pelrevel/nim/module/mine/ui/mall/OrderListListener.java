package com.pelrevel.nim.module.mine.ui.mall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.api.result.entity.MineOrderEntity;

/**
 * The order list's taps: back leaves the page, an order row asks for its detail.
 */
class OrderListListener implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    final MineOrderFragment fragment;

    OrderListListener(MineOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pop();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.mPresenter.loadOrderDetail(((MineOrderEntity) adapter.getItem(position)).getId());
    }
}
