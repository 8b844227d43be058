package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.QNYInfo;

/**
 * The recharge submit screen: the request was recorded, or the upload token arrived.
 */
public interface RechargeSubmitView {
    void onSubmitSuccess();
    void onQnyInfoLoaded(QNYInfo info);
}
