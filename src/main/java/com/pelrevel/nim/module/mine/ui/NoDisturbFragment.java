/*
 * Shows the stored do-not-disturb setting and returns the user's edits as a fragment result.
 * initView fills the switch and both time fields from NotificationPrefs. finish checks the times
 * and, if they pass, packs the three extras into a Bundle and pops the screen.
 */
package com.pelrevel.nim.module.mine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.helper.nim.config.NotificationPrefs;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseFragment;

/**
 * Do-not-disturb: on / off and the period (HH:mm to HH:mm). Finish hands EXTRA_CHECK,
 * EXTRA_START_TIME and EXTRA_END_TIME back to the settings screen.
 */
public class NoDisturbFragment extends BaseFragment {

    SwitchCompat mSwitch;
    EditText mEdtStart, mEdtEnd;

    public static NoDisturbFragment newInstance() {
        return new NoDisturbFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_disturb;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("免打扰");
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        topBar.addRightTextButton(R.string.finish, R.id.topbar_item_right_text1).setOnClickListener(new NoDisturbFinishListener(this));
        mSwitch = getView().findViewById(R.id.sw_no_disturb);
        mEdtStart = getView().findViewById(R.id.edt_start);
        mEdtEnd = getView().findViewById(R.id.edt_end);
        StatusBarNotificationConfig config = NotificationPrefs.getConfig();
        mSwitch.setChecked(config.downTimeToggle);
        // The times are shown only when both are stored; otherwise the fields keep whatever the
        // layout gives them.
        if (config.downTimeBegin != null && config.downTimeEnd != null) {
            mEdtStart.setText(config.downTimeBegin);
            mEdtEnd.setText(config.downTimeEnd);
        }
    }

    /**
     * A period outside HH:mm is refused; otherwise the choice goes back to the settings.
     */
    final void finish() {
        String start = mEdtStart.getText().toString();
        String end = mEdtEnd.getText().toString();
        // Times are checked only with the switch on: each must be a two-digit hour 00-23 and
        // minutes 00-59, so "09:30" and "23:59" pass while "9:30" and "24:00" are refused. With
        // the switch off, any text, even empty, is returned.
        if (mSwitch.isChecked() && !(start.matches("([01]\\d|2[0-3]):[0-5]\\d") && end.matches("([01]\\d|2[0-3]):[0-5]\\d"))) {
            showToast("请按 HH:mm 输入时间");
            return;
        }
        Bundle data = new Bundle();
        data.putBoolean("EXTRA_CHECK", mSwitch.isChecked());
        data.putString("EXTRA_START_TIME", start);
        data.putString("EXTRA_END_TIME", end);
        setFragmentResult(Activity.RESULT_OK, data);
        pop();
    }
}
