package com.pelrevel.nim.module.mine.ui;

import android.content.Intent;
import android.view.View;

import lib.common.core.util.ActivityStack;

import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.module.main.ui.MainActivity;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

class SetFragmentLogoutListener implements View.OnClickListener {
    final SetFragment fragment;

    SetFragmentLogoutListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The account cache and session are cleared before MainActivity starts again. Every other
        // activity is then finished, so Back cannot return to signed-in screens.
        AccountHelper.clear();
        UserSessionManager.getInstance().logout();
        ActivityStack.getInstance().currentActivity().startActivity(new Intent(ActivityStack.getInstance().currentActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        ActivityStack.getInstance().finishAllExcept(MainActivity.class);
    }
}
