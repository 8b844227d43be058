package com.pelrevel.nim.module.mine.ui;

import android.content.Intent;
import android.view.View;

import lib.common.core.util.ContactHelper;

import com.pelrevel.nim.common.account.AccountCache;
import com.pelrevel.nim.module.main.ui.SplashActivity;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

class SetFragmentLogoutListener implements View.OnClickListener {
    final SetFragment fragment;

    SetFragmentLogoutListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The account cache and session are cleared before SplashActivity starts. Every other
        // activity is then finished, so Back cannot return to signed-in screens.
        AccountCache.clear();
        UserSessionManager.getInstance().logout2();
        ContactHelper.getInstance().currentActivity().startActivity(new Intent(ContactHelper.getInstance().currentActivity(), SplashActivity.class));
        ContactHelper.getInstance().finishAllExcept(SplashActivity.class);
    }
}
