package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.AmountLimit;
import com.pelrevel.nim.api.result.entity.PwdErrorEntity;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;

/**
 * The withdrawal screen: limits, balance, the verdict on a withdrawal and the upload token.
 */
public interface WithdrawalView {
    void showAmountLimit(AmountLimit limit);
    void onUserInfoUpdated(UserInfo info);
    void onWithdrawSuccess();
    /** The withdrawal was refused: a wrong pay password (entity holds the tries) or another reason (null). */
    void onPwdError(PwdErrorEntity entity);
    void onQnyInfoLoaded(QNYInfo qnyInfo);
    /** The withdrawal request failed; the screen lets the user try again. */
    void onNoData();
}
