package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.AmountLimit;
import com.pelrevel.nim.api.result.entity.PayPassage;
import java.util.List;

/**
 * The recharge screen: the amount limits and the pay passages.
 */
public interface RechargeView {
    void showAmountLimit(AmountLimit limit);
    void showPassages(List<PayPassage> passages);
}
