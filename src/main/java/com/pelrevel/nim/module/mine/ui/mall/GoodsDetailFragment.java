/*
 * Shows one mall goods item and takes an order for it. initView wires the views and asks the
 * presenter to load the goods, which come back through onGoodsLoaded into mGoods. A buy tap is
 * checked in onViewClicked, and after a confirmation dialog buy sends the form to the presenter,
 * whose success arrives in onBought. mGoods stays null until the load returns, so the buy path
 * checks it first.
 */
package com.pelrevel.nim.module.mine.ui.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.ExchangeMallEntity;
import com.pelrevel.nim.dialog.UntitledConfirmDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.model.UserInfoCache;
import com.pelrevel.nim.mvp.mine.presenter.GoodsDetailPresenter;
import com.pelrevel.nim.mvp.mine.view.GoodsDetailView;

import lib.common.core.base.BaseMvpFragment;

/**
 * One goods item of the mall and the form to buy it: receiver, phone and address are needed, a
 * note is optional; after a confirmation the coins are spent and the orders page shows.
 */
public class GoodsDetailFragment extends BaseMvpFragment<GoodsDetailPresenter> implements GoodsDetailView {

    /**
     * Argument key for the goods id; the user goes under ExchangeMallFragment's USER_ARG key.
     */
    private static final String GOODS_ARG = "GOODS_ID";

    /**
     * Null until onGoodsLoaded runs; onViewClicked refuses to buy while it is null.
     */
    ExchangeMallEntity mGoods;
    EditText mEdName;
    EditText mEdPhone;
    EditText mEdAddress;
    EditText mEdMemo;

    public static GoodsDetailFragment newInstance(UserInfoCache user, int goodsId) {
        Bundle args = new Bundle();
        args.putSerializable(ExchangeMallFragment.USER_ARG, user);
        args.putInt(GOODS_ARG, goodsId);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initView() {
        View root = getView();
        TopBar topBar = root.findViewById(R.id.top_bar);
        topBar.setTitle("商品详情");
        GoodsDetailClickListener listener = new GoodsDetailClickListener(this);
        topBar.addLeftBackImageButton().setOnClickListener(listener);
        root.findViewById(R.id.btn_buy).setOnClickListener(listener);
        mEdName = root.findViewById(R.id.ed_name);
        mEdPhone = root.findViewById(R.id.ed_phone);
        mEdAddress = root.findViewById(R.id.ed_address);
        mEdMemo = root.findViewById(R.id.ed_memo);
        // Needs the arguments set by newInstance: the user's account id and the goods id go to the
        // presenter's load.
        UserInfoCache user = (UserInfoCache) getArguments().getSerializable(ExchangeMallFragment.USER_ARG);
        mPresenter.loadGoods(user.getAccId(), getArguments().getInt(GOODS_ARG));
    }

    @Override
    public void onGoodsLoaded(ExchangeMallEntity goods) {
        mGoods = goods;
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_goods_name)).setText(goods.getGoodsName());
        ((TextView) root.findViewById(R.id.tv_goods_price)).setText(String.format("%.0f金币", goods.getPrice()));
        ((TextView) root.findViewById(R.id.tv_goods_stock)).setText("剩余" + goods.getStock());
        ((TextView) root.findViewById(R.id.tv_goods_desc)).setText(goods.getGoodsDesc());
    }

    void onViewClicked(View view) {
        // Any view but btn_buy, here the back button, leaves the page.
        if (view.getId() != R.id.btn_buy) {
            pop();
        } else if (mGoods == null) {
            showToast("商品加载中");
        } else if (TextUtils.isEmpty(text(mEdName)) || TextUtils.isEmpty(text(mEdPhone)) || TextUtils.isEmpty(text(mEdAddress))) {
            showToast("请填写收货信息");
        } else {
            UntitledConfirmDialog dialog = new UntitledConfirmDialog(mActivity);
            // Nothing is sent from here; the request goes out only through buy, with this fragment
            // handed to the dialog's listener.
            dialog.setContent(String.format("确定花费%.0f金币兑换%s？", mGoods.getPrice(), mGoods.getGoodsName()),
                    "兑换", "取消", new BuyConfirmListener(this));
            dialog.show();
        }
    }

    void buy() {
        // Reads mGoods without a check, so it relies on the null test in onViewClicked having
        // passed before the dialog opened; the memo may be an empty string.
        mPresenter.buy(mGoods.getId(), text(mEdAddress), text(mEdName), text(mEdPhone), text(mEdMemo));
    }

    @Override
    public void onBought() {
        showToast("兑换成功");
        // Replaces this page with the orders page, so back from there skips the finished form.
        startWithPop(MineOrderFragment.newInstance());
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
