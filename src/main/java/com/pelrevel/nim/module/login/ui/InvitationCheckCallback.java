/*
 * Answer to the invitation-code query sent when the form switches to registering. It can only hide
 * the field that showMode(MODE_REGISTER) made visible, never show it.
 */
package com.pelrevel.nim.module.login.ui;

import android.view.View;

import com.pelrevel.nim.api.result.entity.InviteInfoEntity;
import com.pelrevel.nim.network.callback.ApiCallback;

/**
 * Hides the invitation code field when the backend registers without one (isOpenRegInvite 0).
 */
class InvitationCheckCallback extends ApiCallback<InviteInfoEntity> {
    final LoginFragment fragment;

    InvitationCheckCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(InviteInfoEntity data) {
        if (data.getIsOpenRegInvite() == 0) {
            fragment.mEtInvite.setVisibility(View.GONE);
        }
    }

    /**
     * A failed or erroring check leaves the invitation field as showMode set it, visible in
     * register mode.
     */
    @Override
    public void onFailed(String code, String msg) {
    }

    @Override
    public void onError(String msg) {
    }
}
