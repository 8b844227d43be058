/*
 * Lists the user's mall orders. initView builds an empty adapter and asks the presenter for the
 * list, which arrives in showOrders. A row tap goes through OrderListListener to the presenter's
 * loadOrderDetail, whose answer comes back in onOrderDetail as a dialog.
 */
package com.pelrevel.nim.module.mine.ui.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.MineOrderEntity;
import com.pelrevel.nim.dialog.ListenerMessageDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.MineOrderAdapter;
import com.pelrevel.nim.mvp.mine.presenter.MineOrderPresenter;
import com.pelrevel.nim.mvp.mine.view.MineOrderView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;

/**
 * The user's mall orders, newest first; a tap shows the order's detail.
 */
public class MineOrderFragment extends BaseMvpFragment<MineOrderPresenter> implements MineOrderView {

    MineOrderAdapter mAdapter;

    public static MineOrderFragment newInstance() {
        return new MineOrderFragment();
    }

    @Override
    protected MineOrderPresenter createPresenter() {
        return new MineOrderPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the mall list layout; only top_bar and list are looked up.
        return R.layout.fragment_mall_list;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("我的订单");
        OrderListListener listener = new OrderListListener(this);
        topBar.addLeftBackImageButton().setOnClickListener(listener);
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and must exist before loadOrders runs, since showOrders
        // replaces its data.
        mAdapter = new MineOrderAdapter(new ArrayList<MineOrderEntity>());
        mAdapter.setOnItemClickListener(listener);
        list.setAdapter(mAdapter);
        mPresenter.loadOrders();
    }

    @Override
    public void showOrders(List<MineOrderEntity> list) {
        // setNewData swaps the whole list, so each load replaces rather than appends.
        mAdapter.setNewData(list);
    }

    @Override
    public void onOrderDetail(MineOrderEntity order) {
        ListenerMessageDialog dialog = new ListenerMessageDialog(mActivity);
        // %.0f needs a floating price and rounds, e.g. 99.6 shows 100; the dialog's OK goes to
        // OrderDetailCloseListener, which dismisses it.
        dialog.setData("订单详情", String.format("订单号：%s\n商品：%s\n金币：%.0f\n状态：%s\n收货人：%s %s\n地址：%s",
                order.getId(), order.getGoodsName(), order.getPrice(), order.getStatus(), order.getReceiveName(),
                order.getReceivePhone(), order.getReceiveAddr()), new OrderDetailCloseListener(dialog));
        dialog.show();
    }
}
