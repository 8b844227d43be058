package com.pelrevel.nim.mvp.mine.view;

/**
 * The set-pay-password screen: the server took the new password.
 */
public interface SetPayPwdView {
    void onSetSuccess();
}
