/*
 * Runs the first step of a recharge: the user enters an amount and picks a payment passage, then
 * moves on to the submit screen. The typed amount and three preset radio buttons stay in sync
 * through the text watcher and the group listener. The presenter loads the amount limits and the
 * passage list, and sends them back through showAmountLimit and showPassages. Each of the four
 * tabs filters the passages by an account-type code into one list, which the adapter shares.
 * Tapping a passage checks the amount and opens RechargeSubmitFragment.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lib.common.core.base.BaseMvpFragment;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.AmountLimit;
import com.pelrevel.nim.api.result.entity.PayPassage;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.PayPassageAdapter;
import com.pelrevel.nim.mvp.mine.presenter.RechargePresenter;
import com.pelrevel.nim.mvp.mine.view.RechargeView;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseMvpFragment<RechargePresenter> implements RechargeView {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.rb_amount1)
    RadioButton mRbAmount1;
    @BindView(R.id.rb_amount2)
    RadioButton mRbAmount2;
    @BindView(R.id.rb_amount3)
    RadioButton mRbAmount3;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.iv_wx)
    ImageView mIvWx;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.iv_ali)
    ImageView mIvAli;
    @BindView(R.id.tv_ali)
    TextView mTvAli;
    @BindView(R.id.iv_bank)
    ImageView mIvBank;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.layout_wx)
    LinearLayout mLayoutWx;
    @BindView(R.id.layout_ali)
    LinearLayout mLayoutAli;
    @BindView(R.id.layout_bank)
    LinearLayout mLayoutBank;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.list)
    RecyclerView mList;

    /**
     * Null until showAmountLimit runs, so checks that depend on it are skipped before then.
     */
    AmountLimit amountLimit;
    /** True while the text watcher checks a preset for the typed amount. */
    boolean checkingTypedAmount;

    /**
     * A copy of the last list given to showPassages; null until then, which makes loadPassages do
     * nothing.
     */
    private List<PayPassage> allPassages;
    /**
     * The same list instance the adapter was built with, so it is refilled in place and never
     * reassigned.
     */
    private List<PayPassage> filteredPassages;
    private PayPassageAdapter passageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("充值");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> pop());

        mTopBar.addRightTextButton("充值说明", R.id.topbar_item_right_text1)
                .setOnClickListener(new RechargeDescClickListener(this));

        // Passages have not arrived yet, so this only highlights the first tab; showPassages fills
        // the list later.
        selectPayType(0);

        // Both requests answer asynchronously through showAmountLimit and showPassages, in
        // whatever order they arrive.
        mPresenter.getAmountLimit();
        mPresenter.getPayPassages();
    }

    @Override
    protected void initListener() {
        // Checking a preset copies its label into the amount field, which fires the text watcher
        // below. The watcher checks the same button again; it is already checked, so no further
        // change event follows. A check the watcher makes for typed text leaves the text and the
        // cursor as typed.
        mRg.setOnCheckedChangeListener(new RechargeAmountCheckListener(this));
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Amounts are compared as numbers, not text. For example, typing "100.0" still
                // checks a button labelled "100". An empty field, text that is no number yet (a
                // lone "."), or an amount matching no preset clears the selection.
                checkingTypedAmount = true;
                // Reads the field text rather than s; both hold the same text at this point.
                if (!isNumber(mEtAmount.getText().toString())) {
                    // 置空
                    mRg.clearCheck();
                } else {
                    // 判断当前金额符不符合
                    double input = Double.valueOf(mEtAmount.getText().toString());
                    // Presets are tried in order 1, 2, 3 with exact double equality, so if two
                    // presets hold the same value the first one wins.
                    if (input == Double.valueOf(mRbAmount1.getText().toString())) {
                        mRbAmount1.setChecked(true);
                    } else if (input == Double.valueOf(mRbAmount2.getText().toString())) {
                        mRbAmount2.setChecked(true);
                    } else if (input == Double.valueOf(mRbAmount3.getText().toString())) {
                        mRbAmount3.setChecked(true);
                    } else {
                        // 如果都不是，清空
                        mRg.clearCheck();
                    }
                }
                checkingTypedAmount = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this, this);
    }

    @Override
    public void showPassages(List<PayPassage> passages) {
        // Runs on every passage load, so the layout manager is set again each time.
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        mList.setHasFixedSize(true);

        allPassages = new ArrayList<>();
        allPassages.addAll(passages);
        // "1" is the code that the first tab loads in selectPayType(0), which initView selected.
        loadPassages("1");
    }

    @Override
    public void showAmountLimit(AmountLimit limit) {
        amountLimit = limit;
        // The hint shows the minimum only when it is set and above zero; "0" or an empty value
        // gives the generic hint.
        if (!TextUtils.isEmpty(amountLimit.getMinValue()) && Double.valueOf(amountLimit.getMinValue()) > 0) {
            mEtAmount.setHint("最低充值金额" + amountLimit.getMinValue());
        } else {
            mEtAmount.setHint("请输入充值金额");
        }

        // All three presets must be present and above zero for any of them to be used; if, say,
        // limitValue2 is "0", all three fall back to 100, 200 and 300.
        if (!TextUtils.isEmpty(amountLimit.getLimitValue1())
                && !(Double.valueOf(amountLimit.getLimitValue1()) <= 0)
                && !TextUtils.isEmpty(amountLimit.getLimitValue2())
                && !(Double.valueOf(amountLimit.getLimitValue2()) <= 0)
                && !TextUtils.isEmpty(amountLimit.getLimitValue3())
                && !(Double.valueOf(amountLimit.getLimitValue3()) <= 0)
                ) {
            mRbAmount1.setText(amountLimit.getLimitValue1());
            mRbAmount2.setText(amountLimit.getLimitValue2());
            mRbAmount3.setText(amountLimit.getLimitValue3());
        } else {
            mRbAmount1.setText("100");
            mRbAmount2.setText("200");
            mRbAmount3.setText("300");
        }
    }


    /**
     * Maps each tab to an index for selectPayType: wx 0, ali 1, bank 2, other 3.
     */
    @OnClick({R.id.layout_wx, R.id.layout_ali, R.id.layout_bank, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wx:
                selectPayType(0);
                break;
            case R.id.layout_ali:
                selectPayType(1);
                break;
            case R.id.layout_bank:
                selectPayType(2);
                break;
            case R.id.tv_other:
                selectPayType(3);
                break;
        }
    }

    public static RechargeFragment newInstance() {
        Bundle bundle = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears every tab's highlight first, so at most one tab shows as selected. The index is not
     * the filter code: 0 loads "1", 1 loads "2", 2 loads "0" and 3 loads "3".
     */
    private void selectPayType(int type) {
        // 清空
        mLayoutWx.setSelected(false);
        mTvWx.setSelected(false);
        mIvWx.setSelected(false);
        mLayoutAli.setSelected(false);
        mTvAli.setSelected(false);
        mIvAli.setSelected(false);
        mLayoutBank.setSelected(false);
        mTvBank.setSelected(false);
        mIvBank.setSelected(false);
        // The other tab has only a text view, so only that one view is highlighted for it.
        mTvOther.setSelected(false);

        switch (type) {
            case 0:
                mLayoutWx.setSelected(true);
                mTvWx.setSelected(true);
                mIvWx.setSelected(true);

                loadPassages("1");// 微信
                break;
            case 1:
                mLayoutAli.setSelected(true);
                mTvAli.setSelected(true);
                mIvAli.setSelected(true);

                loadPassages("2");//支付宝
                break;
            case 2:
                mLayoutBank.setSelected(true);
                mTvBank.setSelected(true);
                mIvBank.setSelected(true);

                loadPassages("0");//银行转账
                break;
            case 3:
                mTvOther.setSelected(true);
                loadPassages("3");//其他
                break;
        }
    }

    /**
     * Keeps the passages whose account type equals the given code as an exact string. The adapter
     * is created on the first call and only told to refresh after that, because it holds
     * filteredPassages itself.
     */
    private void loadPassages(String type) {
        if (allPassages == null) {
            return;
        }
        if (filteredPassages == null) {
            filteredPassages = new ArrayList<>();
        }
        filteredPassages.clear();
        for (PayPassage p : allPassages) {
            if (p.getAccountType().equals(type)) {
                filteredPassages.add(p);
            }
        }

        if (passageAdapter == null) {
            passageAdapter = new PayPassageAdapter(filteredPassages);
            // Shown by the adapter whenever the chosen tab has no matching passage.
            passageAdapter.setEmptyView(createEmptyView());
            passageAdapter.setOnItemClickListener((adapter, view, position) -> {
                goToSubmit(position);
            });

            mList.setAdapter(passageAdapter);
        } else {
            passageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks run in this order: an amount that is a number, global minimum, then the passage's
     * own range. The first failure shows a toast and stops. The global minimum is checked only
     * once showAmountLimit has set amountLimit.
     */
    final void goToSubmit(int position) {
        // Checks run in this order: a numeric amount, the global minimum, then the passage's own
        // range; the first failure shows a toast and stops.
        hideSoftInput();
        // 校验
        String amount = mEtAmount.getText().toString();
        if (!isNumber(amount)) {
            showToast("请输入充值金额");
            return;
        }
        if (amountLimit != null && !TextUtils.isEmpty(amountLimit.getMinValue())
                && Double.valueOf(amount) < Double.valueOf(amountLimit.getMinValue())
                ) {
            showToast("最低充值金额" + amountLimit.getMinValue());
            return;
        }

        // position comes from the adapter, which shows filteredPassages, so it indexes that same
        // list.
        String min = filteredPassages.get(position).getInMin();
        String max = filteredPassages.get(position).getInMax();
        // 判断最大值和最小值
        if ((!TextUtils.isEmpty(min) && Double.valueOf(amount) < Double.valueOf(min))
                || (!TextUtils.isEmpty(max) && Double.valueOf(amount) > Double.valueOf(max))) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("当前通道充值范围是").append(filteredPassages.get(position).getInMin()).append("~").append(filteredPassages.get(position).getInMax()).append("元");
            showToast(stringBuffer.toString());
            return;
        }
        // Passes the amount text exactly as typed, not a reformatted number.
        start(RechargeSubmitFragment.newInstance(amount, filteredPassages.get(position)));

    }

    /** False for an empty amount and for text that is no number yet, such as a lone ".". */
    private static boolean isNumber(String amount) {
        // Double.valueOf also accepts forms like "1e3" or text with surrounding spaces, so these
        // count as numbers here.
        try {
            Double.valueOf(amount);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private View createEmptyView() {
        // Inflated without a parent, so the adapter decides where it is placed.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_adapter_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_tip)).setText("该支付方式暂无支持的通道");
        return emptyView;
    }

}
