/*
 * Flips the team-management URL switch on click and reports its new state to the fragment as 1 or
 * 0.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.library.widget.UISwitchButton;

class SwitchUrlToggleListener implements UISwitchButton.OnSwitchClickListener {
    final TeamManageInfoFragment fragment;

    SwitchUrlToggleListener(TeamManageInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchClick() {
        boolean checked = fragment.switch_url.isChecked();
        fragment.switch_url.setChecked(!checked, true);
        // checked holds the state before the flip, so a switch that was on sends 0 and one that
        // was off sends 1, matching what is now shown.
        if (checked) {
            fragment.updateUrlSwitch(0);
        } else {
            fragment.updateUrlSwitch(1);
        }
    }
}
